/*
 * Pairs a completion condition with the reply packet of one outgoing call.
 */
package sunw.door;

class OutCallDesc {
    Condition done = new Condition();
    Packet replyPacket;
}
