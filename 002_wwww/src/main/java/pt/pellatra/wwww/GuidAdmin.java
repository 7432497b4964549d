package pt.pellatra.wwww;

/** iPortalDoc's {@code GuidAdmin} type: the port's operations name it; no caller here reads or sets its fields. */
public class GuidAdmin implements java.io.Serializable {
}
