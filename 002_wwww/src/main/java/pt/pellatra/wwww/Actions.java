package pt.pellatra.wwww;

/** iPortalDoc's {@code Actions} type: the port's operations name it; no caller here reads or sets its fields. */
public class Actions implements java.io.Serializable {
}
