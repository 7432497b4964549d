/*
 * Builds and runs Oracle SQL that lists or counts the statement movements of one account. Credits
 * come from recebimentos and debits from vwitemscc, merged by a UNION and then narrowed by
 * optional description, date range, amount and cheque filters. Both public methods append the same
 * filter fragments in the same order and bind parameters in that order, so fragments and bindings
 * must change together. Each call opens its own connection through SigesNetDataUtil and closes the
 * statement and connection in finally. Callers share one instance obtained from getHome.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import model.SigesNetDataUtil;
import model.cxa.MovimentoData;

import util.sql.OrderByClause;

public class ExtractoOracleHome extends ExtractoHome {

	// Prefix wrapped around Q_FIND_ALL; the closing parenthesis is appended after the filters
	private static final String Q_COUNT_ALL = "select count(*) FROM ( ";

	/**
	 * The inner query tags receipt rows 'C' and item rows 'D'. Type 5 receipts are skipped when
	 * they are linked to an item or a returned item, and only items of type E, M, D, J, or P
	 * without ITEM_ACERTO are kept. Each row's date is the earlier of DATA and data_fim_pag,
	 * falling back to DATA when data_fim_pag is null. Valor takes credito_ref, or debito_ref when
	 * there is no credit. The two ? placeholders are the account number, one per UNION branch. The
	 * trailing ") " closes the derived table, so appended filters apply to its columns.
	 */
	private static final String Q_FIND_ALL = "SELECT "
		+"conta as Conta, "
		+"produto as Descricao, "
		+"TO_CHAR(data,'yyyy-MM-dd') as DataEfectiva, "
		+"desc_credito_ref as Credito, "
		+"cxa.p_manu_cxa.desc_moeda_ref(-debito_ref) as Debito, "
		+"item as Item, "
		+"tipo as Tipo, "
		+"nvl(credito_ref, debito_ref) as Valor, "
		+"nr_cheque as Cheque, "
		+"cd_anulado as CdAnulado "
		+" FROM "
		+"(SELECT conta, item, tipo || item movimento,           "
		+"       LEAST (DATA, NVL (data_fim_pag, DATA)) DATA,           "
		+"       SUBSTR (produto, 1, 250) produto, tipo, credito_ref,           "
		+"       debito_ref, SUBSTR (desc_credito_ref, 1, 100) desc_credito_ref,           "
		+"       SUBSTR (desc_debito_ref, 1, 100) desc_debito_ref, 				 nr_cheque, cd_anulado      "
		+"      FROM (SELECT nr_conta conta, nr_recebimento item,                   "
		+"                   dt_recebimento DATA, cd_impresso,                   "
		+"                   manu_cxa.desc_tip_pag (nr_conta,                                               "
		+"                                          nr_recebimento                                              "
		+"                                        ) produto,                   "
		+"                   vl_recebido credito, TO_NUMBER (NULL) debito,                   "
		+"                   manu_cxa.desc_moeda (vl_recebido,                                             "
		+"                                        cd_moeda                                            "
		+"                                       ) desc_credito,                   "
		+"                   NULL desc_debito,                   "
		+"                   manu_cxa.converte_moeda_ref_sum                                                 "
		+"                                       (vl_recebido_ref,                                                  "
		+"                                        cd_moeda_ref                                                 "
		+"                                       ) credito_ref,                   "
		+"                   TO_NUMBER (NULL) debito_ref,                   "
		+"                   manu_cxa.desc_moeda_conv_ref                                            "
		+"                                       (vl_recebido_ref,                                             "
		+"                                        cd_moeda_ref                                            "
		+"                                       ) desc_credito_ref,                   "
		+"                   NULL desc_debito_ref, 'C' tipo,                   "
		+"                   TO_DATE (NULL, 'DD-MM-YY') data_fim_pag, 						 ds_referencia nr_cheque,  					 DECODE(DT_ANULACAO, null, 'N', 'S') CD_ANULADO                   "
		+"              FROM recebimentos                  "
		+"             WHERE nr_conta = ? " 
		+" AND (CD_TIPPAG <> 5 OR (CD_TIPPAG = 5 AND (ITEM_CONTA IS NULL AND ITEM_DEVOLVIDO IS NULL))) "
		+"            UNION               "
		+"            SELECT vw.nr_conta conta, vw.item_conta item,                   "
		+"                   dt_vencimento DATA, NULL cd_impresso, ds_item produto,                   "
		+"                   TO_NUMBER (NULL) credito, total debito,                   "
		+"                   NULL desc_credito,                   "
		+"                   manu_cxa.desc_moeda (total, cd_moeda) desc_debito,                   "
		+"                   TO_NUMBER (NULL) credito_ref,                   "
		+"                   manu_cxa.converte_moeda_ref_sum (total,                                                        "
		+"                                                    cd_moeda                                                        "
		+"                                                   ) debito_ref,                   "
		+"                   NULL desc_credito_ref,                   "
		+"                   manu_cxa.desc_moeda_conv_ref (total,                                                     "
		+"                                                 cd_moeda                                                     "
		+"                                                ) desc_debito_ref,                "
		+"                   'D' tipo,                   "
		+"                   manu_cxa.data_extracto (nr_conta,                                               "
		+"                                           item_conta                                               "
		+"                                          ) data_fim_pag, 						' ' nr_cheque, CD_ANULADO                   "
		+"              FROM vwitemscc vw                  "
		+"             WHERE nr_conta = ? " 
		+" AND ( CD_TIPO_ITEM IN('E','M','D','J') OR (CD_TIPO_ITEM = 'P' AND ITEM_ACERTO IS NULL)) "
		+")"
		+" vwext"
		+") ";

	/**
	 * The caller wraps the text in % on both sides, so "agua" is bound as "%agua%" and matches
	 * anywhere in produto, ignoring case.
	 */
	private static final String Q_WHERE_DES = " and upper(produto) like upper(?) ";

	/**
	 * Both date bounds are inclusive and compare against the derived DATA column, not the raw
	 * receipt or due date.
	 */
	private static final String Q_WHERE_DATMIN = " and data >= ? ";

	private static final String Q_WHERE_DATMAX = " and data <= ? ";

	/**
	 * Both placeholders receive the same amount. A row matches when desc_moeda_ref gives the same
	 * result for its credit or its debit reference value as for the filter amount.
	 */
	private static final String Q_WHERE_VALOR = " and "
		+"(cxa.p_manu_cxa.desc_moeda_ref(credito_ref) = cxa.p_manu_cxa.desc_moeda_ref(?) "
		+"or "
		+"cxa.p_manu_cxa.desc_moeda_ref(debito_ref) = cxa.p_manu_cxa.desc_moeda_ref(?)) ";

	/**
	 * Limited to credit rows, since the debit branch sets nr_cheque to a single space.
	 */
	private static final String Q_WHERE_CHEQUE = " and upper(nr_cheque) like upper(?) and tipo = 'C' ";


	/**
	 * Created eagerly at class load, so getHome never returns null.
	 */
	private static ExtractoOracleHome instance = new ExtractoOracleHome();
	
	public static ExtractoOracleHome getHome() {
		return instance;
	}
	
	/**
	 * Wraps the full listing query in select count(*) FROM ( ... ) so the count honours exactly
	 * the same filters as getMovimentos. Returns 0 if no row comes back.
	 */
	@Override
	public long countMovimentos(Long codConta, String descricao, 
			Date dataMin, Date dataMax, Double valor, String nrCheque) 
			throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		StringBuffer query = new StringBuffer(Q_COUNT_ALL + Q_FIND_ALL);
		try {
			// "WHERE 1=1" is added only when at least one filter is present, so every filter
			// fragment can start with " and".
			if (descricao != null || dataMin != null || dataMax != null || valor != null || nrCheque != null) {
				query.append("WHERE 1=1");
			}
			if (descricao != null) {
				query.append(Q_WHERE_DES);
			}
			if (dataMin != null) {
				query.append(Q_WHERE_DATMIN);
			}
			if (dataMax != null) {
				query.append(Q_WHERE_DATMAX);
			}
			if (valor != null) {
				query.append(Q_WHERE_VALOR);
			}
			if (nrCheque != null) {
				query.append(Q_WHERE_CHEQUE);
			}
			// Closes the parenthesis opened by Q_COUNT_ALL; it must come after all filters so they
			// sit inside the counted subquery.
			query.append(")");
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(query.toString());
			// Positions run in append order: both account placeholders first, then description,
			// dates, amount and cheque. For example, with only dataMax and valor set, positions
			// are 1–2 account, 3 dataMax, 4–5 valor.
			int pos = 1;
			prepStat.setLong(pos++, codConta);
			prepStat.setLong(pos++, codConta);
			if (descricao != null) {
				prepStat.setString(pos++, "%"+descricao+"%");
			}
			if (dataMin != null) {
				// The java.util.Date is converted to java.sql.Date from its millisecond value, as
				// setDate requires.
				prepStat.setDate(pos++, new java.sql.Date(dataMin.getTime()));
			}
			if (dataMax != null) {
				prepStat.setDate(pos++, new java.sql.Date(dataMax.getTime()));
			}
			if (valor != null) {
				// Bound twice to match the credit and debit comparisons in Q_WHERE_VALOR.
				prepStat.setDouble(pos++, valor);
				prepStat.setDouble(pos++, valor);
			}
			if (nrCheque != null) {
				prepStat.setString(pos++, "%"+nrCheque+"%");
			}
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			// Close failures are swallowed so they cannot replace an exception thrown in the try
			// block or discard an already computed result.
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

	/**
	 * Uses the same filter and binding scheme as countMovimentos, without the count wrapper. When
	 * an OrderByClause is given, the finished query text is passed through its prepareQuery before
	 * being prepared.
	 */
	@Override
	public ArrayList<MovimentoData> getMovimentos(Long codConta, String descricao,
			Date dataMin, Date dataMax, Double valor, String nrCheque,
			OrderByClause orderBy) throws SQLException {
		ArrayList<MovimentoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		StringBuffer query = new StringBuffer(Q_FIND_ALL);
		try {
			if (descricao != null || dataMin != null || dataMax != null || valor != null || nrCheque != null) {
				query.append("WHERE 1=1");
			}
			if (descricao != null) {
				query.append(Q_WHERE_DES);
			}
			if (dataMin != null) {
				query.append(Q_WHERE_DATMIN);
			}
			if (dataMax != null) {
				query.append(Q_WHERE_DATMAX);
			}
			if (valor != null) {
				query.append(Q_WHERE_VALOR);
			}
			if (nrCheque != null) {
				query.append(Q_WHERE_CHEQUE);
			}
			conn = SigesNetDataUtil.getSigesConnection();
			// Ordering is applied after all filters are appended, so prepareQuery receives the
			// complete statement.
			if (orderBy != null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(query.toString()));
			} else {
				prepStat = conn.prepareStatement(query.toString());
			}
			int pos = 1;
			prepStat.setLong(pos++, codConta);
			prepStat.setLong(pos++, codConta);
			if (descricao != null) {
				prepStat.setString(pos++, "%"+descricao+"%");
			}
			if (dataMin != null) {
				prepStat.setDate(pos++, new java.sql.Date(dataMin.getTime()));
			}
			if (dataMax != null) {
				prepStat.setDate(pos++, new java.sql.Date(dataMax.getTime()));
			}
			if (valor != null) {
				prepStat.setDouble(pos++, valor);
				prepStat.setDouble(pos++, valor);
			}
			if (nrCheque != null) {
				prepStat.setString(pos++, "%"+nrCheque+"%");
			}
			ResultSet resSet = prepStat.executeQuery();
			// Rows are turned into MovimentoData objects while the connection is still open,
			// before finally closes it.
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
