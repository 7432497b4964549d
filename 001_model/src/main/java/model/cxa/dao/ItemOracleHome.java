/*
 * Counts and lists the sub-items linked to one item's properties in the cxa schema, using Oracle
 * SQL. getHome hands out one shared instance, and each call opens its own connection. Both methods
 * bind the same five keys in the same order, then close the statement before the connection in a
 * finally block, ignoring close errors so that any SQLException from the query still reaches the
 * caller.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.ItemData;

import util.sql.OrderByClause;

public class ItemOracleHome extends ItemHome {
	/**
	 * Counts the property rows whose sub-item code matches a row in the items table, filtered by
	 * the five bound keys.
	 */
	private static final String Q_COUNT =
		 "select "
		+"    count(*) "
		+" from "
		+"    cxa.T_ITEMSPROPS props, "
		+"    cxa.T_TBITEMS items "
		+"where "
		+"   props.CD_LECTIVO=? and "
		+"   props.CD_PRECO=? and "
		+"   props.CD_PROPINA=? and "
		+"   props.CD_MODALIDADE=? and "
		+"   props.NR_ITEM=? and "
		+"   items.CD_ITEM=props.CD_SUB_ITEM";
	
	/**
	 * The (+) marks are Oracle outer joins, so an item with no matching discipline, enrolment or
	 * student type still comes back, with a null description; putting (+) on the CD_PUBLICO
	 * filters too limits them to the lookup rows instead of dropping the item.
	 */
	private static final String Q_FIND = 
		"select "
		+"    items.CD_ITEM as CodItem "
		+"    ,items.DS_ITEM as Descricao "
		+"    ,CXA.P_MANU_CXA.CONVERTE_MOEDA_REF(props.VL_ITEM, props.CD_MOEDA) as Valor "
		+"    ,cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.CONVERTE_MOEDA_REF(props.VL_ITEM, props.CD_MOEDA)) as DescValor "
		+"    ,discip.DS_TIPDIS as DescTipoDisciplina "
		+"    ,insc.DS_TIP_INS as DescTipoInscricao "
		+"    ,alunos.DS_TIP_ALU as DescTipoAluno "
		+" from "
		+"    cxa.T_ITEMSPROPS props, "
		+"    cxa.T_TBITEMS items, "
		+"   cse.T_TBTIPDIS discip, "
		+"   cse.T_TBTIPINS insc, "
		+"   cse.T_TBTIPALU alunos "
		+"where "
		+"   props.CD_LECTIVO=? and "
		+"   props.CD_PRECO=? and "
		+"   props.CD_PROPINA=? and "
		+"   props.CD_MODALIDADE=? and "
		+"   props.NR_ITEM=? and "
		+"   items.CD_ITEM=props.CD_SUB_ITEM and "
		+"   props.CD_TIPDIS=discip.CD_TIPDIS(+) and "
		+"   props.CD_TIP_INS=insc.CD_TIP_INS(+) and "
		+"   props.TIPO_AULA=alunos.CD_TIP_ALU(+) "
		+"AND alunos.CD_PUBLICO(+)='S'  AND discip.CD_PUBLICO(+)='S' ";
	

	private static ItemOracleHome instance = new ItemOracleHome();
	
	public static ItemOracleHome getHome() {
		return instance;
	}
	
	@Override
	public long countItems(String anoLectivo, Integer codPreco, Integer codPropina,
			Integer codModalidade,	Integer numItem) 
			throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT);
			prepStat.setString(1, anoLectivo);
			// setInt unboxes each Integer key, so a null key throws NullPointerException before
			// the query runs.
			prepStat.setInt(2, codPreco);
			prepStat.setInt(3, codPropina);
			prepStat.setInt(4, codModalidade);
			prepStat.setInt(5, numItem);
			ResultSet resSet = prepStat.executeQuery();
			// A count(*) query returns one row, so res normally takes the count, including 0.
			if (resSet.next() )
				res = resSet.getLong(1);
		} finally {
			// Closing the statement also closes its ResultSet under JDBC rules.
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<ItemData> getItems(String anoLectivo, Integer codPreco,
			Integer codPropina, Integer codModalidade, Integer numItem, OrderByClause orderBy)
	throws SQLException {
		ArrayList<ItemData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			if (orderBy != null) {
				// The string returned by prepareQuery is prepared in place of Q_FIND, so it must
				// keep the five placeholders in positions 1 to 5.
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND));
			} else {
				prepStat = conn.prepareStatement(Q_FIND);
			}
			prepStat.setString(1, anoLectivo);
			prepStat.setInt(2, codPreco);
			prepStat.setInt(3, codPropina);
			prepStat.setInt(4, codModalidade);
			prepStat.setInt(5, numItem);
			ResultSet resSet = prepStat.executeQuery();
			// curListRowsData turns the rows into objects of DATA_OBJECT_CLASS.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}
		return res;
	}

}
