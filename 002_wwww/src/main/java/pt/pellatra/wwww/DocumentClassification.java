package pt.pellatra.wwww;

/** iPortalDoc's {@code DocumentClassification} type: the port's operations name it; no caller here reads or sets its fields. */
public class DocumentClassification implements java.io.Serializable {
}
