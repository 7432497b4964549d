/*
 * Reads payment receipts of an account from Oracle over plain JDBC, using three SQL texts: a
 * by-item query, a count that wraps it, and a single lookup by account and receipt number. The
 * by-item query joins receipts to their items, with outer joins to the bank, counter and
 * payment-type lookups, and leaves out annulled receipts. Each public method gets a connection
 * from SigesNetDataUtil and binds the account first and the item or receipt number second. It maps
 * rows through inherited helpers, then closes the statement and the connection in finally. All
 * callers share one instance from getHome, which holds no mutable state.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.RecebimentoData;

import util.sql.OrderByClause;

/**
 * Implementação Oracle do Home de RecebimentoData.
 */
public class RecebimentoOracleHome extends RecebimentoHome {
	
	/**
	 * Several item rows for the same receipt and item would repeat the receipt, and "select
	 * unique" folds those repeats into one row. The (+) outer joins keep receipts with no bank,
	 * counter or payment type, giving nulls in those columns. Placeholders are the account, then
	 * the item.
	 */
	private static final String A_Q_FIND_BY_ITEM = 
		"select unique "+
			"cxa.P_MANU_CXA.DESC_TIP_PAG(receb.NR_CONTA, receb.NR_RECEBIMENTO) as Descricao, "+
			"receb.NR_RECEBIMENTO as NumRecebimento, "+
			"cxa.p_manu_cxa.CONVERTE_MOEDA_REF(receb.VL_RECEBIDO,receb.CD_MOEDA) as Valor, "+
		    "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(receb.VL_RECEBIDO,receb.CD_MOEDA)) as DescValor, "+
			"entb.DS_ENT_BANC as Banco, "+
			"balcao.DS_BALCAO as Balcao, "+	
			"receb.DS_REFERENCIA as Cheque, "+
			"tipopag.ds_tippag as DescTipoPagamento, "+
			"TO_CHAR(receb.dt_recebimento,'dd-MM-yyyy') as Data, "+
			"receb.dt_recebimento as DateData "+
		"FROM "+
			"cxa.V_VWRECEBIMENTOS receb, "+
			"cxa.V_VWRECEB_ITEMS recebitems, "+
			"siges.T_TBENTBANC entb, "+
			"cxa.T_TBBALCAO balcao, "+
			"cxa.T_TBTIPPAG tipopag "+
		"where "+
			"receb.NR_CONTA=? and "+
			"recebitems.ITEM_CONTA=? and "+
			"receb.NR_CONTA=recebitems.NR_CONTA and "+
			"entb.CD_ENT_BANC(+)=receb.cd_ent_banc and "+
			"balcao.CD_BALCAO(+)=receb.cd_balcao and "+
			"tipopag.CD_TIPPAG(+)=receb.CD_TIPPAG and "+
			"receb.NR_RECEBIMENTO=recebitems.NR_RECEBIMENTO and "+
			"receb.DT_ANULACAO is null";

	/**
	 * Wrapping the by-item query as a subquery makes the count match exactly the rows the list
	 * method returns, and it needs the same two parameters in the same order.
	 */
	private static final String Q_COUNT_BY_ITEM =
		"select count(*) "+
		"FROM ("+A_Q_FIND_BY_ITEM+")";	
	
	/**
	 * Unlike the by-item query, this one keeps annulled receipts and adds their annulment date and
	 * justification. The credit-note document is looked up only when the payment type code is 6,
	 * and is null otherwise. The refund lookup runs for every type. In Oracle, either scalar
	 * subquery fails if it finds more than one row. The join to t_contascorrentes is an inner
	 * join, so an account missing there makes the receipt unfindable.
	 */
	private static final String Q_FIND =
		"select " + 
			"cxa.P_MANU_CXA.DESC_TIP_PAG(receb.NR_CONTA, receb.NR_RECEBIMENTO) as Descricao, "+
			"receb.NR_RECEBIMENTO as NumRecebimento, "+
			"cxa.p_manu_cxa.CONVERTE_MOEDA_REF(receb.VL_RECEBIDO,receb.CD_MOEDA) as Valor, "+
		    "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(receb.VL_RECEBIDO,receb.CD_MOEDA)) as DescValor, "+
			"entb.DS_ENT_BANC as Banco, "+
			"balcao.DS_BALCAO as Balcao, "+
			"CXA.P_FATURACAO.FATURACAO_ELETRONICA_ATIVA(cc.id_individuo) AS FactElecActiva, "+
			"DECODE (receb.CD_TIPPAG, 6 , ("+
			"select nc.id_doc_digital\n"+
			"                                       from cxa.t_nota_cred_det ncd, cxa.t_nota_cred nc\n"+
			"                                       where ncd.nr_conta = nc.nr_conta\n"+
			"                                       and ncd.id_ifinanceira = nc.id_ifinanceira\n"+
			"                                       and ncd.id_serie = nc.id_serie\n"+
			"                                       and ncd.nr_nota_cred = nc.nr_nota_cred\n"+
			"                                       and ncd.nr_conta = receb.NR_CONTA\n"+
			"                                       and ncd.nr_recebimento = receb.NR_RECEBIMENTO\n"+
			"                                      )\n"+
			"                                       ,\n"+
			"                                       null\n"+
			"                                       ) AS IdDocDigitalNtCred\n"+
			"                                ,\n"+
			"                                (\n"+
			"                                   select reemb.id_doc_digital\n"+
			"                                   from cxa.t_reembolso reemb, cxa.t_reembolso_det reembd\n"+
			"                                   where reemb.id_ifinanceira = reembd.id_ifinanceira\n"+
			"                                   and reemb.id_serie = reembd.id_serie\n"+
			"                                   and reemb.nr_reembolso = reembd.nr_reembolso\n"+
			"                                   and reembd.nr_recebimento = receb.NR_RECEBIMENTO\n"+
			"                                   and reemb.nr_conta = receb.NR_CONTA\n"+
			"                                 ) AS IdDocDigitalReemb, "+
			"receb.DS_REFERENCIA as Cheque, "+
			"tipopag.cd_tippag as cdTipoPagamento, "+
			"tipopag.ds_tippag as DescTipoPagamento, "+
			"TO_CHAR(receb.dt_recebimento,'dd-MM-yyyy') as Data, "+
			"receb.dt_recebimento as DateData, "+
			"receb.dt_anulacao as DataAnulacao, "+
			"just.ds_justif as DescJustificacao "+
		"FROM "+
			"cxa.V_VWRECEBIMENTOS receb,"+
			"cxa.t_contascorrentes cc, "+
			"siges.T_TBENTBANC entb, "+
			"cxa.T_TBBALCAO balcao, "+
			"cxa.T_TBTIPPAG tipopag, "+
			"cxa.t_tbjustificacao just "+
		"where "+
			"receb.NR_CONTA=? and "+
			"receb.NR_RECEBIMENTO=? and "+
			"entb.CD_ENT_BANC(+)=receb.cd_ent_banc and "+
			"balcao.CD_BALCAO(+)=receb.cd_balcao and "+
			"tipopag.CD_TIPPAG(+)=receb.CD_TIPPAG and "+
			"just.cd_justif(+)=receb.CD_JUST_ANULA and " +
			"cc.nr_conta = receb.NR_CONTA ";
	
	/**
	 * Instancia singleton
	 */
	private static RecebimentoOracleHome instance = new RecebimentoOracleHome();

	/**
	 * Retorna singleton da classe
	 * @return instancia
	 */
	public static RecebimentoOracleHome getHome(){
		// The instance is created eagerly when the class loads, so getHome never returns null.
		return instance;
	}
		
	/**
	 * @see model.cxa.dao.RecebimentoHome.countRecebimentosByItem
	 */
	@Override
	public long countRecebimentosByItem(
			Long codConta, 
			Long numItem) throws SQLException
	{
		// Stays 0 only if the result set has no row.
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
	
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_COUNT_BY_ITEM);
		
			// Binding a null Long here unboxes it and throws NullPointerException before the query
			// runs.
			prepStat.setLong(1, codConta);
			prepStat.setLong(2, numItem);

			// The result set is not closed on its own; under JDBC, closing the statement in
			// finally also closes it.
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next())
				res = resSet.getLong(1);	
		}
		finally 
		{
			// Close errors are swallowed so they cannot hide an exception from the try block, and
			// the statement is closed before its connection.
			try { if (prepStat != null) prepStat.close(); } catch(Throwable e) { }
			try { if (conn != null) conn.close(); } catch(Throwable e) {  }
		}
		return res;
	}
	
	/**
	 * @see model.cxa.dao.RecebimentoHome.getRecebimento
	 */
	@Override
	public RecebimentoData getRecebimento(
			Long codConta, 
			Long numRecebimento) throws SQLException
	{
		// Returned as null when no receipt matches the account and number.
		RecebimentoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
	
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND);
		
			prepStat.setLong(1, codConta);
			prepStat.setLong(2, numRecebimento);

			ResultSet resSet = prepStat.executeQuery();

			// Only the first row is mapped, even if more rows come back.
			if (resSet.next())
				res = (RecebimentoData)curRowData(resSet, DATA_OBJECT_CLASS);	
		}
		finally 
		{
			try { if (prepStat != null) prepStat.close(); } catch(Throwable e) { }
			try { if (conn != null) conn.close(); } catch(Throwable e) {  }
		}
		return res;
	}	
	
	/**
	 * @see model.cxa.dao.RecebimentoHome.getRecebimentosByItem
	 */
	@Override
	public ArrayList<RecebimentoData> getRecebimentosByItem(
			Long codConta, 
			Long numItem,
			OrderByClause orderBy) throws SQLException
	{
		ArrayList<RecebimentoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
	
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();

			// When an OrderByClause is given, it rewrites the query text. The rewrite must keep
			// the two placeholders at positions 1 and 2, because binding below assumes that order.
			if (orderBy != null)
				prepStat = conn.prepareStatement(
						orderBy.prepareQuery(A_Q_FIND_BY_ITEM));
			else
				prepStat = conn.prepareStatement(A_Q_FIND_BY_ITEM);
		
			prepStat.setLong(1, codConta);
			prepStat.setLong(2, numItem);

			ResultSet resSet = prepStat.executeQuery();

			// Every returned row is mapped into the list.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);	
		}
		finally 
		{
			try { if (prepStat != null) prepStat.close(); } catch(Throwable e) { }
			try { if (conn != null) conn.close(); } catch(Throwable e) {  }
		}
		return res;
	}

}
