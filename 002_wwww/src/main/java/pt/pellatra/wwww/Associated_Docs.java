package pt.pellatra.wwww;

/** iPortalDoc's {@code Associated_Docs} type: the port's operations name it; no caller here reads or sets its fields. */
public class Associated_Docs implements java.io.Serializable {
}
