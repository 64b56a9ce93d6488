package mvod.client;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.TextArea;
import java.util.StringTokenizer;

/**
 A subclass of <em>java.awt.TextArea</em> with text formatting functions.
 <p>
 With this component the text is formatted with respect to the general
 guideline that each user interface should be user-friendly.<p>
 This property of the component can be tunes by the application-specific
 margin width constant and a capacity parameter.<p>
 When text is added to this text area, its space is automatically
 tracked. In the case that the text space left in the text area
 is not sufficient to hold the text to be added, all text is deleted
 before the new text is added.
 @see java.awt.TextArea
 */
public class FormattedTextArea extends TextArea {

  /**
    The Margin width.<p> For width specification the <em>java.awt.TextArea</em> columns
    function can be used.
    */
  private static int MARGIN_WIDTH = 30;


  /**
   * The java.awt.FontMetrics variable.<p>
   * This variable is needed for all calls to methods who responsible for the text
   * width in pixels.
   */
  private FontMetrics metrics;


  /**
    This variable is the text indent. The string indent of the second and
    subsequent lines.
  */
  private int indent;


  /**
    This value gives the maximum capacity of this text area.
    This value will be compared with the number of characters
    the text to be added to this text area and with the amount
    of characters already written here.<p>
    If capacity will be exceeded, all text will be deleted
    before adding the new text.
  */
  private int capacity;


  /**
    This counts the number of characters already written in this Object
    corresponding to the hole text and NOT to the already displayed
    text in the part of the text area.
  */
  private int count;


  /**
    Creates a new text area with the specified number of rows and columns.
    The initial text of the text area is set to the specified text.<br>
    This method simply initiates the java.awt.TextArea components with the
    given values for rows and columns and sets the capacity value before.

    @param capa the maximum allowed number of characters to be displayed in the text area.
    @param row the number of rows.
    @param col the number of columns.
    @see java.awt.TextArea
  */
  public FormattedTextArea(int capa,int row,int col) {
    // capacity is fixed here and count starts at 0, so the first appended text is never measured
    // against capacity.
    super(row,col);
    capacity=capa;
  }


  /**
    Notifies this component that it has been added to a container.
    This method should be called by <code>java.awt.Container.add</code>, and
    not by user code directly.
    Initiates the java.awt.FontMetrics of this Component with the
    appropriately font metrics on which all following operations
    on text lines within this text area are based.

    @see java.awt.Component
    @see java.awt.Container
  */
  public void addNotify() {
    super.addNotify();
    // metrics is set only here and in setFont. Until one of them runs, appendText(String,String)
    // and appendText(String,int) dereference a null metrics and throw NullPointerException.
    metrics = getFontMetrics(getFont());
  }


  /**
    Sets this component's font to <code>font</code>.
    Updates as well the java.awt.FontMetrics of this Component with the
    appropriately font metrics on which all following operations
    on text lines within this text area are based.

    @param f the font to become this component's font.
    If this parameter is <code>null</code> then this component's
    font will be set to the default font for the default locale.
  */
  public synchronized void setFont(Font f) {
    super.setFont(f);
    // Refreshing metrics with the font keeps the measured widths in step with what is actually
    // drawn.
    if(getFont()!=null) {
      metrics=getFontMetrics(getFont());
    }
  }


  /**
    Appends the given text to the text area.
    This method parses the text delivered by <em>text</em> to check whether the
    given line-length parameter does not exceed for this text area and
    then appends it to the whole text.<br>
    The new line will be determined based on the precondition that the first line
    has the full, and the second and subsequent lines has an indents which is set by this object.
    With this method the text will be formatted with respect to the general rule that
    the second line with reference to the first line is indented,
    thus appearing to be subordinate and giving visual support to the structured text layout.

    @param text the text to be appended
  */
  public void appendText(String text) {
    appendText(text,0);
  }


  /**
    Appends the given text to the text area.
    This method parses the text delivered by <em>text</em> to check whether the
    given line-length parameter does not exceed for this text area and
    then appends it to the whole text.<br>
    The new line will be determined based on the precondition that the first line
    has the full, and the second and subsequent lines has an indent which is computed by the method
    <em>getIndent</em> of this object.
    With this method the text will be formatted with respect to the general rule that
    the second line with reference to the first line is indented,
    thus appearing to be subordinate and giving visual support to the structured text layout.

    With the second method parameter the indent of the second and subsequent line
    can be specified.

    @param text the text to be appended
    @param indentTerm the text that is used to determine the indent of the second and subsequent lines.
    @see .appendText(String text, int indent).
  */
  public void appendText(String text,String indentTerm) {
    // The indent is the pixel width of indentTerm in the current font, so wrapped lines line up
    // under the text that follows a prefix of that width.
    appendText(text,metrics.stringWidth(indentTerm));
  }


  /**
    Appends the given text to the text area.
    This method parses the text delivered by <em>text</em> to check whether the
    given line-length parameter does not exceed for this text area and
    then appends it to the whole text.<br>
    The new line will be determined based on the precondition that the first line
    has the full, and the second and subsequent lines has an indent which is computed by the method
    <em>getIndent</em> of this object.
    With this method the text will be formatted with respect to the general rule that
    the second line with reference to the first line is indented,
    thus appearing to be subordinate and giving visual support to the structured text layout.

    With the second method parameter the indent of the second and subsequent line
    can be specified.

    Because the old text of the text area is deleted and replaced by the new text
    on the base of a complete repainting operation, this method is
    synchronized between threads.

    @param text the text to be appended
    @param indentWidth the width in pixels of the indent of the second and subsequent lines.
    @see .appendText(String text, String indentTerm).
  */
  protected synchronized void appendText(String text, int indentWidth) {
    StringBuffer newText = new StringBuffer();
    //Get size of actual Lines in Characters
    getColumns();
    // The usable width is the current pixel width less the 30 pixel margin, e.g. 400 gives 370.
    // Before layout the width can be 0, which makes every word overflow.
    int colWidth = size().width- MARGIN_WIDTH;

    // Only text wider than the usable width is wrapped. Shorter text is added unchanged, tabs
    // included.
    if(metrics.stringWidth(text)>colWidth) { // line to long
      //get the indent string
      String indentString="";
      if(indentWidth>0) {
        indentString=getIndent(indentWidth);
      }
      //set delimiters for StringTokenizer
      String delim;
      delim = " \t";
      // Spaces and tabs are split points and are dropped, and words are rejoined with single
      // spaces, so runs of whitespace collapse in wrapped text.
      StringTokenizer tk = new StringTokenizer(text,delim,false);
      StringBuffer newLine = new StringBuffer();
      // loop for each word in the text
      while(tk.hasMoreTokens()) {
        // The width test measures the current line, which already ends in its separating blank,
        // plus the next word.
        String nextWord = tk.nextToken();
        // if the actual word fits in the line we add the word.
        if(metrics.stringWidth(new StringBuffer(String.valueOf(newLine))
            .append(nextWord).toString()) <= colWidth) {
          newLine.append(nextWord);
          // No blank follows the last word, so the final line has no trailing space.
          if(tk.hasMoreTokens()) {
            newLine.append(' '); //Take Blank to line
          }
        } else { // append Line to Text and create a new Line
          // is first word of text in line --> this word fits not in the line
          if(newLine.length() == 0 || newLine.toString().equals(indentString)) { // != 0 means at the last was the last word added
            // Reached when a word does not fit and the line is still empty. The word is kept whole
            // rather than split, even if it is wider than the area.
            newLine.append(nextWord);
            newText.append(newLine.toString()); // Text += this word
            newLine.setLength(0);
            if(tk.hasMoreTokens()) {
              newText.append('\n');
              newLine.append(indentString);
            }
          } else {
            // The line break ends the finished line. The next line starts with the indent string,
            // then the word that did not fit.
            newLine.append('\n');
            newText.append(newLine.toString()); // Text += this line
            newLine.setLength(0);
            newLine.append(indentString);
            newLine.append(nextWord);
            if(tk.hasMoreTokens()) {
              newLine.append(' '); //Take Blank to line
            }
          }
        }
      }
      // This flushes the last, possibly partial line, which gets no trailing newline.
      newText.append(newLine.toString()); // Text += this line
    } else { // line must be no formated
      newText.append(text);
    }
    // set the new Text
    int newLength = newText.length();
    // The first text goes in without a leading newline. Every later text is separated from the
    // previous one by one "\n".
    if(count == 0) {
      super.appendText(newText.toString());
      count += newLength; }
    else {
      // The test is strict and count ignores the "\n" separators. With capacity 1000, count 950
      // and 60 new characters, 1010 is not below 1000, so the old text is replaced.
      if((count+newLength)<capacity) {
        super.appendText(new StringBuffer("\n")
          .append(newText.toString()).toString());
        count+=newLength;
      } else {
        // All earlier text is discarded rather than trimmed, and count restarts at the length of
        // the new text only.
        super.setText(newText.toString());
        count=newLength; }
    }
  }


  /**
   * This method returns the indent string with respect to the given indent.<br>
   * The indent is specified in pixels. The returning String will be
   * contain a maximum number of emptyness characters which's pixel-representation
   * do not exceed the given indent.
   *
   * @param indentWidth the width in pixels of the indent.
   */
  protected String getIndent(int indentWidth) {
    StringBuffer indentString = new StringBuffer();
    // Spaces are added until the width reaches or passes indentWidth, so the result can be up to
    // one space wider. With 5 pixel spaces and indentWidth 12 this gives three spaces, 15 pixels.
    while(metrics.stringWidth(indentString.toString())<indentWidth) {
      indentString.append(' ');
    }
    return indentString.toString();
  }

}
