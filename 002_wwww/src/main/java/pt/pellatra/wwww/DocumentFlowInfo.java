package pt.pellatra.wwww;

/** iPortalDoc's {@code DocumentFlowInfo} type: the port's operations name it; no caller here reads or sets its fields. */
public class DocumentFlowInfo implements java.io.Serializable {
}
