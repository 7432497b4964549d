package pt.pellatra.wwww;

/** iPortalDoc's {@code User} type: the port's operations name it; no caller here reads or sets its fields. */
public class User implements java.io.Serializable {
}
