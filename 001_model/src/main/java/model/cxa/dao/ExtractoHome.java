/*
 * Declares the account-statement queries: a count and a list of movements for one account,
 * filtered by the same description, date range, amount and cheque number, with only the list also
 * taking an ordering.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import model.cxa.MovimentoData;
import model.dao.BaseHome;

import util.sql.OrderByClause;

public abstract class ExtractoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = MovimentoData.class;

	public abstract long countMovimentos(Long codConta, String descricao, Date dataMin, Date dataMax, Double valor, String nrCheque) throws SQLException;

	public abstract ArrayList<MovimentoData> getMovimentos(Long codConta, String descricao, Date dataMin, Date dataMax, Double valor, String nrCheque, OrderByClause orderBy) throws SQLException;
}
