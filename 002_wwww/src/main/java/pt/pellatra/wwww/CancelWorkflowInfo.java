package pt.pellatra.wwww;

/** iPortalDoc's {@code CancelWorkflowInfo} type: the port's operations name it; no caller here reads or sets its fields. */
public class CancelWorkflowInfo implements java.io.Serializable {
}
