package mvod.admintool;

import java.io.Serializable;

/**
 * One user record of the password file (u= l= n= e= p= g= r= t=), passed by value over RMI.
 * Every field starts empty, never null.
 */
public class PasswdUser implements Serializable 
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String password;
	public String name;
	public String email;
	public String phone;
	public String group;
	public String rights;
	public String ttl;

	public PasswdUser ()
	{
		this.id = new String();
		this.password = new String();
		this.name = new String();
		this.email = new String();
		this.phone = new String();
		this.group = new String();
		this.rights = new String();
		this.ttl = new String();
	}

	/**
	 * One key=value line per field, each ending in "\n"; the password is left out.
	 */
	public String toString()
	{
		return "id=" + this.id + "\n" +
			"name=" + this.name + "\n" +
			"email=" + this.email + "\n" +
			"phone=" + this.phone + "\n" +
			"group=" + this.group + "\n" +
			"rights=" + this.rights + "\n" +
			"ttl=" + this.ttl + "\n";
	}
}
