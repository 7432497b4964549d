/*
 * Declares three abstract finders for StatusInscricaoData: a list by codPublicos, one row by
 * description and one row by Integer id. It also holds constants naming the three properties.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class StatusInscricaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = StatusInscricaoData.class;

	/**
	 * Matches the getCdStatus accessor name without its prefix.
	 */
	public static final String FIELD_CD_STATUS = "CdStatus";

	public static final String FIELD_DS_STATUS = "DsStatus";

	public static final String FIELD_CD_PUBLICA = "CdPublica";

	public abstract ArrayList<StatusInscricaoData> findAllStatusInscricao(String codPublicos) throws SQLException;

	public abstract StatusInscricaoData findStatusInscricaoByDescricao(String dsStatus) throws SQLException;

	public abstract StatusInscricaoData findStatusInscricaoById(Integer cdStatus) throws SQLException;
}
