package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Abstract lookup contract for TipoOcupacaoData, with DATA_OBJECT_CLASS naming the row type. Every
 * finder, including the single-row one, takes an OrderByClause alongside its filter.
 */
public abstract class TipoOcupacaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TipoOcupacaoData.class;

	public abstract ArrayList<TipoOcupacaoData> findAll(OrderByClause orderBy) throws SQLException;

	/**
	 * Returns one object yet still accepts an ordering. The id arrives as a String even though
	 * TipoOcupacaoData keeps cdTipoOcup as an Integer.
	 */
	public abstract TipoOcupacaoData findTipoOcupaById(String cdTipoOCupacao, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<TipoOcupacaoData> findTipoOcupaByTipo(String tipo, OrderByClause orderBy) throws SQLException;
}
