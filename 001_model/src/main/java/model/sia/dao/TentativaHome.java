/*
 * Abstract home for registration attempts, with field-name constants matching TentativaData's
 * property suffixes and two query methods.
 */
package model.sia.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

/** Acesso às tentativas das matrículas online. */
public abstract class TentativaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TentativaData.class;

	public static final String FIELD_NR_TENTATIVA = "NrTentativa";

	public static final String FIELD_DT_MATRICULA = "DtMatricula";

	/**
	 * Takes the registration number as a String and the year second. findTentativaById takes the
	 * year first and a Long registration number, so arguments must not be swapped.
	 */
	public abstract Integer countNumeroTentativasReinscricao(String nrMatricula, String codeLectivo) throws SQLException;

	/**
	 * Identified by three values together: attempt number, lectivo code and registration number.
	 */
	public abstract TentativaData findTentativaById(Integer nrTentativa, String cdLectivo, Long cdMatricula) throws SQLException;
}
