package pt.pellatra.wwww;

/** iPortalDoc's {@code NameValue} type: the port's operations name it; no caller here reads or sets its fields. */
public class NameValue implements java.io.Serializable {
}
