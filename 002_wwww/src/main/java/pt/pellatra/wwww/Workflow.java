package pt.pellatra.wwww;

/** iPortalDoc's {@code Workflow} type: the port's operations name it; no caller here reads or sets its fields. */
public class Workflow implements java.io.Serializable {
}
