package pt.pellatra.wwww;

/** iPortalDoc's {@code ExecFuncResult} type: the port's operations name it; no caller here reads or sets its fields. */
public class ExecFuncResult implements java.io.Serializable {
}
