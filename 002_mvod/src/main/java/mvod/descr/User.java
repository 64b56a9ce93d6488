/*
 * Holds one user's account settings as plain strings with defaults, plus a call counter and a
 * client event reference that is kept out of serialization. It implements UserServant so it can be
 * served through UserSkeleton, and it is Serializable so the settings can be written and read
 * back. Setters accept any value, including null, without checks.
 */
package mvod.descr;

import java.io.Serializable;
import java.util.Date;

import mvod.client.roj.ClientEventInterfaceRef;

/**
 * This class contains all of the data required to store all the 
 * settings provided to the client from a user.
 *
 *  @see          UserServant
 **/
public class User implements UserServant, Serializable {
    /**
     * The default id is "guest" followed by the creation time in milliseconds; a time of 1000
     * gives "guest1000". Two users created in the same millisecond get the same id.
     */
    private String id = "guest" + Long.toString((new Date()).getTime());
    private String name = "<unknown>";
    private String email = "<unknown>";
    private String phone = "<unknown>";
    private String group = "public";
    private String rights = "read-only";
    private String ttl = "15";
    private String host = "";
    private String password = "----";
    private int check = 0;
    /**
     * Transient, so it is not written during serialization and is null after a User is read back.
     */
    private transient ClientEventInterfaceRef evt_if;

    public User() {
    }
    
    /**
     * Copies every field, sharing the same string objects and event reference; the check count
     * carries over too.
     */
    public User(User temp) {
        id = temp.id;
	name = temp.name;
	email = temp.email;
	phone = temp.phone;
        group = temp.group;
	rights = temp.rights;
	ttl = temp.ttl;
	host = temp.host;
	password = temp.password;
	check = temp.check;
	evt_if = temp.evt_if;
    }

    public String getName() {
	return name;
    }

    public void setName(String temp) {
	name = temp;
    }

    public String getHost() {
	return host;
    }

    public void setHost(String temp) {
	host = temp;
    }

    public String getPassword() {
	return password;
    }

    public void setPassword(String temp) {
	password = temp;
    }

    public String getEmail() {
	return email;
    }

    public void setEmail(String temp) {
	email = temp;
    }

    public String getPhone() {
	return phone;
    }
    
    public void setPhone(String temp) {
	phone = temp;
    }

    public String getId() {
	return id;
    }
    
    public void setId(String temp) {
	id = temp;
    }

    public String getGroup() {
	return group;
    }

    public void setGroup(String temp) {
	group = temp;
    }

    public String getRights() {
	return rights;
    }
    
    public void setRights(String temp) {
	rights = temp;
    }

    public String getTtl() {
	return ttl;
    }

    public void setTtl(String temp) {
	ttl = temp;
    }

    /**
     * Counts up before returning, so the first call after construction or resetCheck returns 1 and
     * the second returns 2.
     */
    public int getCheck() {
	++check;
        return check;
    }

    public void resetCheck() {
        check = 0;
    }

    public void setEvtIf(ClientEventInterfaceRef ref) {
	evt_if = ref;
    }

    public ClientEventInterfaceRef getEvtIf() {
	return evt_if;
    }
}
