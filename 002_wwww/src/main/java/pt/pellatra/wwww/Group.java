package pt.pellatra.wwww;

/** iPortalDoc's {@code Group} type: the port's operations name it; no caller here reads or sets its fields. */
public class Group implements java.io.Serializable {
}
