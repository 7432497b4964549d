/*
 * Abstract home whose constants tie the data class to its property names. Each FIELD_ value equals
 * the getter/setter suffix in PreRequisitosMatriculaData, so renaming a property means changing
 * the matching constant.
 */
package model.sia.dao;

import model.dao.BaseHome;

/** Acesso aos pré-requisitos das matrículas online. */
public abstract class PreRequisitosMatriculaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PreRequisitosMatriculaData.class;

	public static final String FIELD_CD_LECTIVO = "CdLectivo";

	public static final String FIELD_NR_MATRICULA = "NrMatricula";

	public static final String FIELD_ID_PRE_REQ = "IdPreReq";
}
