package pt.pellatra.wwww;

/** iPortalDoc's {@code AuxiliaryField} type: the port's operations name it; no caller here reads or sets its fields. */
public class AuxiliaryField implements java.io.Serializable {
}
