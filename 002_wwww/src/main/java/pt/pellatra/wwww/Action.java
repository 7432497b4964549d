package pt.pellatra.wwww;

/** iPortalDoc's {@code Action} type: the port's operations name it; no caller here reads or sets its fields. */
public class Action implements java.io.Serializable {
}
