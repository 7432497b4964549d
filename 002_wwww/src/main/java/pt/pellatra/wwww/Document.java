package pt.pellatra.wwww;

/** iPortalDoc's {@code Document} type: the port's operations name it; no caller here reads or sets its fields. */
public class Document implements java.io.Serializable {
}
