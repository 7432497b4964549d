package pt.pellatra.wwww;

/** iPortalDoc's {@code WorkflowInfo} type: the port's operations name it; no caller here reads or sets its fields. */
public class WorkflowInfo implements java.io.Serializable {
}
