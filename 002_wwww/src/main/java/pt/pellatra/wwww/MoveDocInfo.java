package pt.pellatra.wwww;

/** iPortalDoc's {@code MoveDocInfo} type: the port's operations name it; no caller here reads or sets its fields. */
public class MoveDocInfo implements java.io.Serializable {
}
