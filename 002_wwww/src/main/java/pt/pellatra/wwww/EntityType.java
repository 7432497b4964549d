package pt.pellatra.wwww;

/** iPortalDoc's {@code EntityType} type: the port's operations name it; no caller here reads or sets its fields. */
public class EntityType implements java.io.Serializable {
}
