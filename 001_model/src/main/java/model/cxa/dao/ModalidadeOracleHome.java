/*
 * Reads modalidade rows and their modlects rows from the Oracle cxa schema. Each method opens its
 * own connection from SigesNetDataUtil, runs one prepared query and closes the statement and then
 * the connection in finally. The list and single-row queries join the shared select
 * Q_FIND_BY_MODLECTS with a filter fragment, then the group by and, for the list, the order by.
 * Because the fragments add placeholders after the base three, parameter indexes follow that
 * joining order. getHome serves one shared instance.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.ModalidadeData;

public class ModalidadeOracleHome extends ModalidadeHome {
	/**
	 * Appended after the base where clause, so its two placeholders become indexes 4 and 5.
	 */
	private static final String AND_CD_MODALIDADE_AND_NR_ITEM = " and modlects.CD_MODALIDADE=? and modlects.NR_ITEM=? ";

	/**
	 * Only the first argument is a placeholder, bound as index 4 to the account code; the other
	 * arguments come from each joined row, so the database function keeps or drops the rows one by
	 * one.
	 */
	private static final String AND_VALIDA_PROPINA_SN = " and cxa.P_CALC_PROPINAS.VALIDA_PROPINA_SN(?, modlects.CD_LECTIVO, modlects.CD_PRECO, modlects.CD_PROPINA, modalidades.CD_MODALIDADE) = 'S' ";
	
	/**
	 * Counts modalidades that pass VALIDA_PROPINA_SN and that have at least one modlects row with
	 * matching prestacoes. Year, price and propina are needed twice, once for the function and
	 * once for the exists subquery, which gives seven placeholders.
	 */
	private static final String Q_COUNT_MODALIDADES_VALIDAS = "select count(*)"
			+ " from cxa.T_TBMODALIDADES modalidades"
			+ " where"
			+ "     cxa.P_CALC_PROPINAS.VALIDA_PROPINA_SN(?, ?, ?, ?, modalidades.CD_MODALIDADE) = 'S'"
			+ " and"
			+ "    exists ("
			+ "        select *"
			+ "        from cxa.T_MODLECTS modlects, cxa.T_PRESTACOES prestacoes"
			+ "        where"
			+ "             modlects.CD_MODALIDADE=modalidades.CD_MODALIDADE and"
			+ "            modlects.CD_LECTIVO=? and"
			+ "            modlects.CD_PRECO=? and"
			+ "            modlects.CD_PROPINA=? and"
			+ "            modlects.CD_LECTIVO=prestacoes.CD_LECTIVO and"
			+ "                modlects.CD_PRECO=prestacoes.CD_PRECO and"
			+ "                modlects.CD_PROPINA=prestacoes.CD_PROPINA and"
			+ "                modlects.CD_MODALIDADE=prestacoes.CD_MODALIDADE and"
			+ "                modlects.NR_ITEM=prestacoes.NR_ITEM"
			+ "    )";
	private static final String Q_FIND_BY_COD = "select CD_MODALIDADE as CodModalidade, DS_MODALIDADE as Descricao, PROTEGIDO as Protegida " 
		    + "from cxa.T_TBMODALIDADES where CD_MODALIDADE=?";
	/**
	 * Takes year, price and propina as its three placeholders. The inner join with prestacoes
	 * means a modlects row with no prestacoes never appears, and Prestacoes counts them per group.
	 * A where fragment must be appended before Q_GROUP_BY_MODLECTS, since SQL puts every condition
	 * ahead of the group by.
	 */
	private static final String Q_FIND_BY_MODLECTS = "select"
			+ "    modalidades.CD_MODALIDADE as CodModalidade"
			+ "    ,modalidades.DS_MODALIDADE as Descricao"
			+ "    ,modalidades.PROTEGIDO as Protegida"
			+ "    ,modlects.CD_LECTIVO as AnoLectivo"
			+ "    ,modlects.CD_PRECO as Preco"
			+ "    ,modlects.CD_MODALIDADE as CodModalidade"
			+ "    ,modlects.NR_ITEM as Item"
			+ "    ,cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(modlects.VL_VALOR, modlects.CD_MOEDA)) as ValorGlobal"
			+ "    ,modlects.CD_LIMITA as LimitaGlobal"
			+ "    ,SIGES.P_CALC.DEVOLVE_DESC_TIPALU(modlects.TIP_ALUNO) as DescTipoAluno"
			+ "    ,modlects.CD_ANO_INI as AnoMin"
			+ "    ,modlects.CD_ANO_FIN as AnoMax"
			+ "    ,modlects.CD_USA_ITEMS as UsaItems"
			+ "    ,modlects.CD_AMBITO_INSC as AmbitoInsc"
			+ "    ,modlects.CD_AGRUPAR as Agrupar"
			+ "    ,modlects.CD_MULTA_PRC as MultaPercent"
			+ "    ,modlects.CD_PROPINA as CodPropina"
			+ "    ,count(prestacoes.NR_PRESTACAO) as Prestacoes"
			+ " from cxa.T_MODLECTS modlects, cxa.T_PRESTACOES prestacoes, cxa.T_TBMODALIDADES modalidades "
			+ " where"
			+ "    modlects.CD_LECTIVO=? and"
			+ "    modlects.CD_PRECO=? and"
			+ "    modlects.CD_PROPINA=? and"
			+ "    modlects.CD_LECTIVO=prestacoes.CD_LECTIVO and"
			+ "    modlects.CD_PRECO=prestacoes.CD_PRECO and"
			+ "    modlects.CD_PROPINA=prestacoes.CD_PROPINA and"
			+ "    modlects.CD_MODALIDADE=prestacoes.CD_MODALIDADE and"
			+ "    modlects.NR_ITEM=prestacoes.NR_ITEM and"
			+ "    modalidades.CD_MODALIDADE=modlects.CD_MODALIDADE"
			+ " ";
	/**
	 * Lists the non-aggregate expressions the select uses so that count can be grouped; a column
	 * added to the select must also be added here.
	 */
	private static final String Q_GROUP_BY_MODLECTS = " group by"
			+ "    modalidades.CD_MODALIDADE,"
			+ "    modalidades.DS_MODALIDADE,"
			+ "    modalidades.PROTEGIDO,"
			+ "    modlects.CD_LECTIVO,"
			+ "    modlects.CD_PRECO,"
			+ "    modlects.CD_PROPINA,"
			+ "    modlects.CD_MODALIDADE,"
			+ "    modlects.NR_ITEM,"
			+ "    modlects.VL_VALOR,"
			+ "    modlects.CD_LIMITA,"
			+ "    modlects.TIP_ALUNO,"
			+ "    modlects.CD_ANO_INI,"
			+ "    modlects.CD_ANO_FIN,"
			+ "    modlects.CD_USA_ITEMS, "
			+ "    modlects.CD_AMBITO_INSC,"
			+ "    modlects.CD_AGRUPAR,"
			+ "    modlects.CD_MULTA_PRC,"
			+ "    cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(modlects.VL_VALOR, modlects.CD_MOEDA))";
	private static final String Q_ORDER_BY_MODLECTS = " order by"
			+ "    modlects.CD_LECTIVO,"
			+ "    modlects.CD_PRECO,"
			+ "    modlects.CD_PROPINA,"
			+ "    modlects.CD_MODALIDADE,"
			+ "    modlects.NR_ITEM";
					
			
	/**
	 * Created eagerly at class load. The class holds only static constants, so sharing one
	 * instance keeps no per-call state.
	 */
	private static ModalidadeOracleHome instance = new ModalidadeOracleHome();
	
	public static ModalidadeOracleHome getHome() {
		return instance;
	}
	
	@Override
	public long countModalidadesValidas(Long codConta, String anoLectivo, Integer codPreco, Integer codPropina) throws SQLException {
		// Stays 0 if the query returns no row.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_MODALIDADES_VALIDAS);
			
			// Indexes 1 to 4 feed the function call and 5 to 7 the exists subquery. A null Integer
			// or Long argument throws NullPointerException here when it is unboxed.
			prepStat.setLong(1, codConta);
			prepStat.setString(2, anoLectivo);
			prepStat.setInt(3, codPreco);
			prepStat.setInt(4, codPropina);
			prepStat.setString(5, anoLectivo);
			prepStat.setInt(6, codPreco);
			prepStat.setInt(7, codPropina);
			
			// Under JDBC, closing the statement in finally also closes this result set.
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			// Close failures are swallowed so that they never replace an exception from the query
			// or lose the result.
			try {
				if(prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if(conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		
		return res;
	}

	@Override
	public ModalidadeData getByCod(Integer codModalidade) throws SQLException {
		ModalidadeData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_COD);

			prepStat.setInt(1, codModalidade);

			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				// Only the first row is read, and null is returned when the code matches nothing.
				res = (ModalidadeData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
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

	@Override
	public ModalidadeData getModalidade(String anoLectivo, Integer codPreco, Integer codPropina, Integer codModalidade, Integer numItem) throws SQLException {
		ModalidadeData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// The modalidade and item filter must come before the group by, and placeholders 4 and
			// 5 exist only because of it.
			prepStat = conn.prepareStatement(Q_FIND_BY_MODLECTS
					+ AND_CD_MODALIDADE_AND_NR_ITEM
					+ Q_GROUP_BY_MODLECTS
			);
			
			
			prepStat.setString(1, anoLectivo);
			prepStat.setInt(2, codPreco);
			prepStat.setInt(3, codPropina);
			prepStat.setInt(4, codModalidade);
			prepStat.setInt(5, numItem);
			
			ResultSet resSet = prepStat.executeQuery();
			// No order by is appended, so if several groups match, the database decides which one
			// comes first.
			if(resSet.next()) {
				res = (ModalidadeData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if(prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if(conn!=null) conn.close();
			} catch (Throwable t) {}
		}

		return res;
	}

	@Override
	public ArrayList<ModalidadeData> getModalidadesValidas(Long codConta, String anoLectivo, Integer codPreco, Integer codPropina, Integer numItem) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		ArrayList<ModalidadeData> res;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// The validity filter adds one placeholder, index 4. The order by sorts the list by
			// year, price, propina, modalidade and item.
			prepStat = conn.prepareStatement(Q_FIND_BY_MODLECTS
					+ AND_VALIDA_PROPINA_SN
					+ Q_GROUP_BY_MODLECTS
					+ Q_ORDER_BY_MODLECTS
			);
			
			
			prepStat.setString(1, anoLectivo);
			prepStat.setInt(2, codPreco);
			prepStat.setInt(3, codPropina);
			prepStat.setLong(4, codConta);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if(prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if(conn!=null) conn.close();
			} catch (Throwable t) {}
		}

		return res;
	}


}
