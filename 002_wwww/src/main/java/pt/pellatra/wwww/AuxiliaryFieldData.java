package pt.pellatra.wwww;

/** iPortalDoc's {@code AuxiliaryFieldData} type: the port's operations name it; no caller here reads or sets its fields. */
public class AuxiliaryFieldData implements java.io.Serializable {
}
