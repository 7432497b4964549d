package pt.pellatra.wwww;

/** iPortalDoc's {@code Contact} type: the port's operations name it; no caller here reads or sets its fields. */
public class Contact implements java.io.Serializable {
}
