package pt.pellatra.wwww;

/** iPortalDoc's {@code DocType} type: the port's operations name it; no caller here reads or sets its fields. */
public class DocType implements java.io.Serializable {
}
