/*
 * Serves lookups of professions and habilitacoes, all restricted to public rows, from SIGES tables
 * through one shared instance returned by getHome. Professions can be counted or listed by group
 * (joined through SIGES.T_ASSOC_PROF_GRUPO) or by a case-insensitive text match on their
 * description, and fetched by code. Habilitacoes can be listed or fetched by code, the latter with
 * grade data from CSE.T_TBGRAUS_CURSO. Every method opens its own connection, runs one prepared
 * query, maps rows either by hand or through the inherited curListRowsData or curRowData, and
 * closes the statement and connection in finally.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

public class HablitacoesProfissoesOracleHome extends HablitacoesProfissoesHome {
	/**
	 * The ordering by description is built into this text, so findAllHablitacoes returns rows
	 * sorted alphabetically by ds_habilitacao.
	 */
	private static final String Q_SELECT_BASE_HABLITACOES = " select cd_habilitacao as CdHablitacao,   "+
	   "ds_habilitacao as DescHablitacao "+ 
	   " from siges.t_tbhabilitacoes "+ 
	   "where publico = 'S' "+ 
	   " order by ds_habilitacao";
	
	/**
	 * The Oracle (+) marks an outer join. A habilitacao with no matching CD_GRAU is still
	 * returned, with TipoGrau null.
	 */
	private static final String Q_SELECT_BASE_HABLITACOES_BY_ID = " select H.cd_habilitacao as CdHablitacao,   "+
	"H.ds_habilitacao as DescHablitacao,  " + 
	"H.tipo as CdTipoEnsino,  " +
	"C.TIPO_GRAU AS TipoGrau " + 	
	"from siges.t_tbhabilitacoes H, CSE.T_TBGRAUS_CURSO C " + 
	" where " + 
	" H.CD_GRAU = C.CD_GRAU(+) " + 
	"AND H.cd_habilitacao = ? " +
	"and H.publico = 'S' ";
	private static HablitacoesProfissoesOracleHome instance = null;
	
	private final String ORDER_BY_DS_PROFISSAO = " order by P.ds_profissao ";
	
	/**
	 * The count uses the same filters and join as Q_FIND_ALL_PROFISSAO_BY_GRUPO, so the total
	 * agrees with the number of rows that listing returns, for example when paging.
	 */
	private final String Q_COUNT_ALL_PROFISSAO_BY_GRUPO = "   select count(*) "+ 
			" from siges.t_tbprofissoes P, SIGES.T_ASSOC_PROF_GRUPO AGP "+ 
			" where P.cd_publico='S' "+ 
			" AND P.CD_PROFISSAO = AGP.CD_PROFISSAO "+ 
			" AND AGP.CD_GRUPO_PROF = ? ";
	
	/**
	 * The same lowercase LIKE filter as Q_FIND_PROFISSAO_BY_PARTIAL_DS, so this count matches that
	 * search.
	 */
	private final String Q_COUNT_BY_PROFISSAO_PARTIAL_DS = "Select count(*) "+
    "from siges.t_tbprofissoes "+ 
    "where lower(ds_profissao) like ? "+ 
    "and cd_publico = 'S'";
	
	private final String Q_FIND_ALL_PROFISSAO_BY_GRUPO = " select P.cd_profissao as CdProfissao , "+ 
			" P.ds_profissao as DescProfissao "+ 
			"from siges.t_tbprofissoes P, SIGES.T_ASSOC_PROF_GRUPO AGP "+ 
			" where P.cd_publico='S' "+ 
			" AND P.CD_PROFISSAO = AGP.CD_PROFISSAO "+ 
			" AND AGP.CD_GRUPO_PROF = ? ";	
	
	/**
	 * Unlike the other profession queries, this one does not filter on cd_publico, so non-public
	 * professions are also found by code.
	 */
	private final String Q_FIND_PROFISSAO_BY_ID = " select i.cd_profissao as CdProfissao, "+ 
	 "i.ds_profissao as DescProfissao " + 
	 "from siges.t_tbprofissoes i" + 
	 " where i.cd_profissao = ?";
	
	private final String Q_FIND_PROFISSAO_BY_PARTIAL_DS = " select i.cd_profissao as CdProfissao, "+ 
	 "i.ds_profissao as DescProfissao " + 
	 "from siges.t_tbprofissoes i" + 
	 " where lower(i.ds_profissao) like ? "+
	 "and i.cd_publico='S' ";
	
	/**
	 * Synchronized, so the single instance is created once even under concurrent first calls.
	 */
	public static synchronized HablitacoesProfissoesOracleHome getHome()
	{
		if(instance == null)
		{
			synchronized(HablitacoesProfissoesOracleHome.class)
			{
				if(instance == null)
				{
					synchronized(HablitacoesProfissoesOracleHome.class)
					{
						instance = new HablitacoesProfissoesOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Efectua a contagem de todas as profissoes publicas de um determinado grupo
	 * @param cdGrupoProfissao
	 * @throws SQLException
	 */
	@Override
	public long countAllProfissaoByGrupo(Integer cdGrupoProfissao) throws SQLException
	{
		long res = 0;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {
	    	int pos = 1;
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	prepStat = conn.prepareStatement(Q_COUNT_ALL_PROFISSAO_BY_GRUPO);
	    	// setInt unboxes the code, so a null cdGrupoProfissao throws NullPointerException.
	    	// COUNT(*) always yields one row, so the guard below normally finds it.
	    	prepStat.setInt(pos++, cdGrupoProfissao);
	    	
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
			{
				res = resSet.getLong(1);
			}
			
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }//end finally
	    
	    return res;
	}
	
	/**
	 * Efectua a pesquisa das profissoes de um determinado grupo que tem o parametro de publico activo
	 * @param cdGrupoProfissao
	 * @param orderBy
	 * @throws SQLException
	 */
	@Override
	public ArrayList<HablitacoesProfissoesData> findAllByGrupo(Integer cdGrupoProfissao, OrderByClause orderBy) throws SQLException
	{
		ArrayList<HablitacoesProfissoesData> res = new ArrayList<HablitacoesProfissoesData>();
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    HablitacoesProfissoesData prof = null;
	    
	    try
	    {
	    	int pos = 1;
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	String query = Q_FIND_ALL_PROFISSAO_BY_GRUPO;
	    	// The fixed ordering by P.ds_profissao is appended before any caller clause. When
	    	// orderBy is given, the combined text is passed to its prepareQuery.
	    	query+=ORDER_BY_DS_PROFISSAO;
	    	if (orderBy != null)
			{
				prepStat = conn.prepareStatement(orderBy.prepareQuery(query));
			}
			else
			{
				prepStat = conn.prepareStatement(query);
			}
	    	prepStat.setInt(pos++, cdGrupoProfissao);
	    	
			ResultSet resSet = prepStat.executeQuery();
			
			while(resSet.next())
			{
				// Rows are mapped by hand, reading the CdProfissao and DescProfissao aliases. Each
				// value goes through toString, so both columns must be non-null. An empty result
				// gives an empty list, not null.
				prof = new HablitacoesProfissoesData();
				prof.setCdProfissao(resSet.getObject("CdProfissao").toString());
				prof.setDescProfissao(resSet.getObject("DescProfissao").toString());
				res.add(prof);
			}
			
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }//end finally
	    
	    return res;
	}
	
	/**
	 * Metodo que efectua a pesquisa das profissoes publicas cuja descricao contem o texto indicado
	 */
	@Override
	public ArrayList<HablitacoesProfissoesData> findAllByPartialDsProfissao(String partialDsProfissao, OrderByClause orderBy) throws SQLException
	{
		ArrayList res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	if (orderBy != null)
			{
	    		// The caller's OrderByClause is changed here by adding DescProfissao DESC before
	    		// it rewrites the query, and that change remains visible to the caller afterwards.
	    		orderBy.addProperty("DescProfissao", "DESC");
				prepStat = conn.prepareStatement(orderBy.prepareQuery(this.Q_FIND_PROFISSAO_BY_PARTIAL_DS));
			}
			else
			{
				prepStat = conn.prepareStatement(this.Q_FIND_PROFISSAO_BY_PARTIAL_DS);
			}
	    	
	    	// Lowercasing the input and wrapping it in % matches the lower(...) in the query. For
	    	// example, "Eng" becomes "%eng%" and matches "Engenheiro". A null input throws
	    	// NullPointerException.
	    	prepStat.setString(1, "%" + partialDsProfissao.toLowerCase() + "%");
	    	ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
	    
	    return res;
	}
	
	@Override
	public long countAllByPartialDsProfissao(String partialDsProfissao) throws SQLException {
		long res = 0;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	prepStat = conn.prepareStatement(Q_COUNT_BY_PROFISSAO_PARTIAL_DS);
	    	// The same pattern as the search, so "Eng" counts the same rows the search returns.
	    	prepStat.setString(1, "%" + partialDsProfissao.toLowerCase() + "%");
	    	ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
			{
				res = resSet.getLong(1);
			}
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
	    
	    return res;
	}
	
	/**
	 * Metodo que efectua a pesquisa de uma determinada profissao por id
	 */
	@Override
	public HablitacoesProfissoesData findProfissaoById(Integer codProfissao) throws SQLException
	{
		HablitacoesProfissoesData res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	prepStat = conn.prepareStatement(Q_FIND_PROFISSAO_BY_ID);
	    	prepStat.setInt(1, codProfissao);
	    	ResultSet resSet = prepStat.executeQuery();
			// With no row for the code, the method returns null instead of throwing.
			if(resSet.next())
	    	res=(HablitacoesProfissoesData)curRowData(resSet,DATA_OBJECT_CLASS);
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
	    
	    return res;
	}
	
	/**
	 * M&eacute;todo que procura e devolve as habilitacoes publicas guardadas na base de dados
	 * 
	 * @return lista de objectos da classe HablitacoesProfissoesData
	 * @exception SQLException em caso de uma falha a aceder aos dados
	 */
	@Override
	public ArrayList<HablitacoesProfissoesData> findAllHablitacoes() throws SQLException
	{
		ArrayList< HablitacoesProfissoesData> res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	
		    // The buffer only holds the constant text. No parameters are set, because the query
		    // has none.
		    StringBuffer query = new StringBuffer(Q_SELECT_BASE_HABLITACOES);
			prepStat = conn.prepareStatement(query.toString());
			ResultSet resSet = prepStat.executeQuery();
			res=(ArrayList)curListRowsData(resSet,DATA_OBJECT_CLASS);
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
	    
	    return res;
	}
	
	/**
	 * M&eacute;todo que pesquisa a habilitacao por id
	 * 
	 * @return a habilitacao encontrada, ou null se nao existir
	 * @exception SQLException em caso de uma falha a aceder aos dados
	 */
	@Override
	public HablitacoesProfissoesData findHabilitacao(Integer cdHabilitacao) throws SQLException
	{
	    HablitacoesProfissoesData res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    
	    try
	    {
	    	conn = SigesNetDataUtil.getSigesConnection();
	    	
		    StringBuffer query = new StringBuffer(Q_SELECT_BASE_HABLITACOES_BY_ID);
			prepStat = conn.prepareStatement(query.toString());
			prepStat.setInt(1, cdHabilitacao);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first joined row is mapped. An unknown code or a non-public habilitacao
			// returns null.
			if(resSet.next())
			res=(HablitacoesProfissoesData)curRowData(resSet,DATA_OBJECT_CLASS);
	    }
	    finally
	    {
	    	try{if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if(conn != null) conn.close();}catch(Throwable e){}
	    }
	    
	    return res;
	}
}
