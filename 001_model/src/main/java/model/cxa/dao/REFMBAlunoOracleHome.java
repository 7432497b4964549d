/*
 * Looks up the active payment references of one student in one course and returns them as
 * REFMBAlunoData rows, joining current accounts, references, their account items and currencies.
 * getHome hands out a single instance that is created lazily. Each lookup opens a connection and
 * applies either the caller's ordering or a default by latest due date. It then binds student and
 * course as integers and closes the statement and connection in finally.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.REFMBAlunoData;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

public class REFMBAlunoOracleHome extends REFMBAlunoHome
{

	/**
	 * The inner select lists each item linked to a reference in state 'A'. The outer group keeps
	 * one row per entity, reference, start date, student, course and currency description, taking
	 * the latest item due date as DtFim and summing item totals as Montante. For example, two
	 * items of 50 and 75 due on different days under one reference give one row with Montante 125
	 * and the later date.
	 */
	private static final String Q_REFERENCIA_VALIDAS_ALUNO =
		"select " +
		"\tentidade AS Entidade,  " +
		"\treferencia AS Referencia,  " +
		"\tdt_inicio AS DtInicio, " +
		"\tmax(dt_fim) AS DtFim, " +
		"\tcd_aluno AS CdAluno,  " +
		"\tcd_curso AS CdCurso, " +
		"\tsum(montante) AS Montante, " +
		"\tcd_moeda  AS Moeda" +
		"\tfrom ( " +
		"\tselect" +
		"\tcxa.p_manu_cxa.DEVOLVE_ENTIDADE(cci.ID_IFINANCEIRA) as entidade," +
		"\t\tre.nr_referencia as   referencia,  " +
		"\tre.dt_ini_pag as   dt_inicio , " +
		"\tcci.dt_vencimento as   dt_fim ,  " +
		"\tcc.cd_aluno as   cd_aluno , " +
		"\tcc.cd_curso as   cd_curso , " +
		"\tcci.VL_TOTAL as montante, " +
		"\tmo.ds_moeda as   cd_moeda " +
		"\tfrom   cxa.t_contascorrentes cc, cxa.t_referencias re, cxa.t_referencia_itemscc rei, cxa.t_itemscc cci, cxa.t_tbmoedas mo " +
		"\twhere  re.nr_conta = cc.nr_conta   " +
		"\t\tand    cci.cd_moeda = mo.cd_moeda " +
		"\t\tand    re.nr_referencia = rei.nr_referencia  " +
		"\tand    re.nr_conta = rei.nr_conta  " +
		"\tand\tre.ID_IFINANCEIRA = rei.ID_IFINANCEIRA   " +
		"\tand    rei.nr_conta = cci.nr_conta   " +
		"\tand    rei.item_conta = cci.item_conta " +
		"\tand \trei.ID_IFINANCEIRA = cci.ID_IFINANCEIRA " +
		"\tand    cci.nr_conta = cc.nr_conta" +
		"\t\tand re.cd_estado = 'A' " +
		"\tand    cc.cd_aluno = ?" +
		"\t\tand    cc.cd_curso = ?" +
		"\t\t)" +
		"\t\tgroup by entidade, referencia, dt_inicio, cd_aluno, cd_curso, cd_moeda" +
		"\t";	   	

	/**
	 * Stays null until the first getHome call creates it.
	 */
	private static REFMBAlunoOracleHome instance = null;

	public static synchronized REFMBAlunoOracleHome getHome()
	{
		if (instance == null)
		{	
			synchronized(REFMBAlunoOracleHome.class){
				if (instance == null)
				{	
					synchronized(REFMBAlunoOracleHome.class){
						instance = new REFMBAlunoOracleHome();
				   	}
			   	}
		   	}
	   	}
		return instance;
	}							

	public ArrayList<REFMBAlunoData> getReferenciasValidasByAluno(String cdAluno, String cdCurso, OrderByClause orderBy) throws SQLException
	{
		ArrayList<REFMBAlunoData> retValue = new ArrayList<REFMBAlunoData>();
		Connection conn=null;
		PreparedStatement prepStat=null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_REFERENCIA_VALIDAS_ALUNO);
			OrderByClause localOrderBy;
			
			String queryOrderBy;
			if (orderBy!=null) {
				queryOrderBy = orderBy.prepareQuery(query.toString());
			} 
			else {
				// Without a caller ordering, results are sorted by DtFim ascending, so the
				// reference whose last item falls due soonest comes first.
				localOrderBy = new OracleOrderByClause(1);
		 		localOrderBy.addProperty("DtFim","ASC");
				queryOrderBy = localOrderBy.prepareQuery(query.toString());
			}
			prepStat = conn.prepareStatement(queryOrderBy);	
			// Both keys arrive as strings. A non-numeric or null value makes Integer.parseInt
			// throw NumberFormatException before the query runs, and finally still closes the
			// statement and connection.
			prepStat.setInt(1, Integer.parseInt(cdAluno));	 	
			prepStat.setInt(2, Integer.parseInt(cdCurso));	 	
		
			// This replaces the empty list created above, so the method returns whatever
			// curListRowsData builds from the result set.
			retValue = curListRowsData(prepStat.executeQuery(), DATA_OBJECT_CLASS);
		}
		finally
		{
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable t) { /* ignore */ }				
			try { if (conn!=null) conn.close(); } catch (Throwable t) { /* ignore */ }	
		}
		return retValue;
	}

}
