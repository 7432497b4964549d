/*
 * Declares a single-row lookup of ConfigEpoAvaData by a String id, plus constants naming its
 * properties.
 */
package model.cse.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

public abstract class ConfigEpoAvaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ConfigEpoAvaData.class;

	/**
	 * Each FIELD_ value is the matching ConfigEpoAvaData property name capitalised, e.g. cdGruAva
	 * gives CdGruAva.
	 */
	public static final String FIELD_CONFIG_ID = "ConfigId";

	public static final String FIELD_CD_GRU_AVA = "CdGruAva";

	public static final String FIELD_CD_AVALIA = "CdAvalia";

	public static final String FIELD_VALIDA_INSCRICAO_SIENET = "ValidaInscricaoSienet";

	public static final String FIELD_VALIDA_VALIDACAO_SIENET = "ValidaValidacaoSienet";

	public static final String FIELD_VALIDA_ANULACAO_SIENET = "ValidaAnulacaoSienet";

	public static final String FIELD_REVISAO_NOTA = "RevisaoNota";

	public static final String FIELD_DS_AVALIA = "DsAvalia";

	/**
	 * Returns one object, not a list.
	 */
	public abstract ConfigEpoAvaData findConfigEpoAvaById(String id) throws SQLException;
}
