/*
 * Callbacks for login and logout, for creating, modifying and deleting PasswdUser records and
 * group/name pairs, plus setters receiving Mvod, Sap and Mvodap settings.
 */
package mvod.admintool;

public interface MvodAdminInterface
{
	public void login_event(String login);
	public void logout_event();
	public void create_user_event(PasswdUser user);
	public void modify_user_event(PasswdUser user);
	public void delete_user_event(PasswdUser user);
	public void create_group_event(String group, String name);
	public void modify_group_event(String group, String name);
	public void delete_group_event(String group, String name);

	public void setMVOD(Mvod mvod);
	public void setSAP(Sap sap);
	public void setMVODAP(Mvodap mvodap);
}
