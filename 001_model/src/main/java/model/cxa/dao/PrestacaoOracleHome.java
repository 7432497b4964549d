/*
 * Reads the instalment rows of cxa.T_PRESTACOES for one combination of academic year, price, fee,
 * modality and item number, either as a count or as a list of PrestacaoData. Both queries take the
 * same five parameters, bound in the same order. Each call opens its own connection from
 * SigesNetDataUtil and closes the statement and connection in a finally block, so calls share no
 * connection state.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.PrestacaoData;

import util.sql.OrderByClause;

public class PrestacaoOracleHome extends PrestacaoHome
{

	/**
	 * Five placeholders: the year is bound as a string and the other four as integers, in the
	 * order that both methods use.
	 */
	private static final String Q_COUNT =
		"select count(*) " +
		" from     cxa.T_PRESTACOES" +
		" where    CD_LECTIVO=?"+
		" and    CD_PRECO=?"+
		" and    CD_PROPINA=?"+
		" and    CD_MODALIDADE=?"+
		" and    NR_ITEM=?";

	/**
	 * The amount comes back twice: Valor is converted to the reference currency by the database
	 * package, while ValorNumerico is the raw stored value. The due date is returned as dd-MM-yyyy
	 * text rather than as a date.
	 */
	private static final String Q_FIND =  
		"select     NR_PRESTACAO as NumPrestacao"+
		"    ,TO_CHAR(DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento"+
		"    ,CXA.P_MANU_CXA.CONVERTE_MOEDA_REF(VL_VALOR, CD_MOEDA) as Valor , VL_VALOR AS  ValorNumerico"+
		"    ,cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.CONVERTE_MOEDA_REF(VL_VALOR, CD_MOEDA)) as DescValor"+
		"    ,CD_MULT_AC as MultaAcumula" +
		" from     cxa.T_PRESTACOES" +
		" where    CD_LECTIVO=?"+
		" and    CD_PRECO=?"+
		" and    CD_PROPINA=?"+
		" and    CD_MODALIDADE=?"+
		" and    NR_ITEM=?"+
		"  order by NR_PRESTACAO";
		
	private static PrestacaoOracleHome instance = new PrestacaoOracleHome();
	
	/**
	 * 
	 * Devolve a instância única, criada no carregamento da classe.
	 * 
	 * @return a instância para responder ao pedido do serviço.
	 */
	public static PrestacaoOracleHome getHome()
	{
		return instance;
	}			
	/**
	 * setInt unboxes the Integer arguments, so a null one throws NullPointerException before the
	 * query runs.
	 */
	public long countPrestacoes(String anoLectivo, Integer codPreco,Integer codPropina,Integer codModalidade,Integer numItem) throws SQLException
	{
		long res = 0;
		Connection conn=null;
		PreparedStatement prepStat=null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_COUNT);
			prepStat.setString(1,anoLectivo);
			prepStat.setInt(2,codPreco);
			prepStat.setInt(3,codPropina);
			prepStat.setInt(4,codModalidade);
			prepStat.setInt(5,numItem);
			ResultSet resSet = prepStat.executeQuery();
			// A count query returns one row, so res stays 0 only if no row comes back.
			if (resSet.next())
				res = resSet.getLong(1);
		}
		finally
		{
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable t) { /* ignore */ }				
			try { if (conn!=null) conn.close(); } catch (Throwable t) { /* ignore */ }	
		}
		return res;
	}
	
	public ArrayList<PrestacaoData> getPrestacoes(String anoLectivo, Integer codPreco,Integer codPropina,Integer codModalidade,Integer numItem, OrderByClause orderBy) throws SQLException
	{
		ArrayList<PrestacaoData> res = null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			// With no clause, the fixed order by NR_PRESTACAO in Q_FIND applies as written.
			if(orderBy != null){
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND));
			}
			else
				prepStat = conn.prepareStatement(Q_FIND);
			prepStat.setString(1,anoLectivo);
			prepStat.setInt(2,codPreco);
			prepStat.setInt(3,codPropina);
			prepStat.setInt(4,codModalidade);
			prepStat.setInt(5,numItem);
			ResultSet resSet = prepStat.executeQuery();
			// The inherited curListRowsData turns the rows into the returned list, using
			// DATA_OBJECT_CLASS.
			res =  curListRowsData(resSet,DATA_OBJECT_CLASS);
		}
		finally
		{
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable t) { /* ignore */ }				
			try { if (conn!=null) conn.close(); } catch (Throwable t) { /* ignore */ }	
		}
		return res;
	}	
}
