/*
 * Reads receipt documents from cxa.T_RECIBOS through one shared select list, which is extended by
 * two WHERE suffixes. One lookup by receipt number, institution and series returns at most one
 * mapped object. The other, by invoice number, institution and series, returns a list. Both
 * methods bind three parameters with a running position counter, map rows through inherited
 * helpers, and close the statement and then the connection in finally. All callers use the single
 * instance from getHome.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.ReciboData;

/**
 * Implementação Oracle do Home de ReciboData.
 */
public class ReciboOracleHome extends ReciboHome{

	/**
	 * Q_FIND has no WHERE and ends in a space, so the two suffixes can be added to it directly.
	 * Valor is the receipt total from DEVOLVE_TOTAL_RECIBO, formatted by desc_moeda_ref.
	 */
	private static String Q_FIND = "select " +
										"receb.NR_RECIBO as NumRecibo, " +
										"receb.ID_IFINANCEIRA as IdIfinanceira, " +	
										"receb.ID_DOC_DIGITAL AS IdDocDigital, " +
										"receb.ID_SERIE as IdSerie, " +
										"receb.CD_ESTADO as Estado, " +
										"TO_CHAR(receb.DT_EMISSAO,'dd-MM-yyyy') as DataEmissao, " +
										"receb.DS_OBSERVACOES as Observacoes, " +
										"receb.NM_NOME as Nome, " +
										"receb.NR_CONTRIB as Contribuinte, " +
										"receb.DS_MORADA as Morada, " +
										"MANU_CXA.DEVOLVE_SERIE_DOC(receb.ID_IFINANCEIRA, receb.id_serie, 'R') as  SerieDoc, " +
										"cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.DEVOLVE_TOTAL_RECIBO(receb.ID_IFINANCEIRA, receb.id_serie ,receb.NR_RECIBO, 'S')) as Valor " +
										"from cxa.T_RECIBOS receb ";

	/**
	 * This matches on the invoice's columns (NR_FACTURA, ID_IFINANCEIRA_FACT, id_serie_fact), not
	 * on the receipt's own keys, so one invoice can yield several receipts.
	 */
	private static String Q_FIND_BY_FACT = Q_FIND +
												" where receb.NR_FACTURA=? and receb.ID_IFINANCEIRA_FACT = ? AND receb.id_serie_fact = ?";

	private static String Q_FIND_BY_RECEB = Q_FIND +
	" where receb.NR_RECIBO=? and receb.ID_IFINANCEIRA = ? AND receb.id_serie = ? ";
	
	/**
	 * Instancia singleton
	 */
	private static ReciboOracleHome instance = new ReciboOracleHome();

	/**
	 * Retornar singleton da classe
	 * @return instancia
	 */
	public static ReciboOracleHome getHome() {
		return instance;
	}
	
	/**
	 * @see model.cxa.dao.ReciboHome.getRecibo
	 */
	@Override
	public ReciboData getRecibo(Long numRecibo, Integer idIfinanceira, Integer idSerie ) throws SQLException {
		
		ReciboData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try{
			
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_RECEB);
			// Incrementing pos keeps the binds in placeholder order: number at 1, institution at
			// 2, series at 3.
			int pos = 1;

			// Null arguments unbox and throw NullPointerException here.
			prepStat.setLong(pos++, numRecibo);
			prepStat.setInt(pos++, idIfinanceira);
			prepStat.setInt(pos++, idSerie);

			ResultSet resSet = prepStat.executeQuery();

			// With no match, res stays null; with several rows, only the first is mapped.
			if (resSet.next()){
				res = (ReciboData)curRowData(resSet, DATA_OBJECT_CLASS);
			}
		}
		finally {
			// Close errors are ignored so that an earlier failure still reaches the caller.
			try { if (prepStat != null) prepStat.close(); } catch(Throwable e) {}
			try { if (conn != null	  ) conn.close();     } catch(Throwable e) {}
		}
		return res;
	}
		
	/**
	 * @see model.cxa.dao.ReciboHome.getReciboByFactura
	 */
	@Override
	public ArrayList<ReciboData> getReciboByFactura(Long numFactura, Integer idIfinanceira, Integer idSerie) throws SQLException {
		
		ArrayList<ReciboData> res = null;
		Connection conn = null;			
		PreparedStatement prepStat = null;
		
		try {
			int pos = 1;

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_FACT);
			// This uses the same binding order as getRecibo, but the values go to the invoice
			// columns.
			prepStat.setLong(pos++, numFactura);
			prepStat.setInt(pos++, idIfinanceira);
			prepStat.setInt(pos++, idSerie);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			try { if (prepStat != null) prepStat.close(); } catch(Throwable e) {}
			try { if (conn != null	  ) conn.close();     } catch(Throwable e) {}
		}			
		return res;
	}	
	
}
