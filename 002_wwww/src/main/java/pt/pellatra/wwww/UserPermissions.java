package pt.pellatra.wwww;

/** iPortalDoc's {@code UserPermissions} type: the port's operations name it; no caller here reads or sets its fields. */
public class UserPermissions implements java.io.Serializable {
}
