/*
 * Reads the SIGES naturalidade table (siges.t_tbnatural) through JDBC and answers lookups for
 * distritos, concelhos, freguesias and países, all from one numeric code column. Each public
 * method opens its own connection from SigesNetDataUtil and builds its SQL by joining the constant
 * fragments. It binds parameters in the order the fragments were appended, maps the rows into
 * DistritoConcelhoFreguesiaData, and closes the statement and connection in a finally block. The
 * hierarchy comes from arithmetic: trunc(cd_natural, -4) gives the distrito code and
 * trunc(cd_natural, -2) the concelho code, so 110203 falls under concelho 110200 and distrito
 * 110000. Every query filters on cd_publico = 'S', and getHome hands out one shared instance.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

/**
 * Classe que faz a gestão da tabela t_tbnatural na BDORACLE do SIGES.
 * 
 */
public class DistritoConcelhoFreguesiaOracleHome extends DistritoConcelhoFreguesiaHome
{
	
	// Queries Gerais
	/** SELECT base nas pesquisas por Distrito */
	private static final String Q_SELECT_BASE_DISTRITOS	= " select DISTINCT trunc(cd_natural, -4) as CdNatural, calc.DISTRITO(cd_natural) as Distrito from siges.t_tbnatural where cd_publico = 'S'";
	/** SELECT base nas pesquisas por Concelho */
	private static final String Q_SELECT_BASE_CONCELHO	= " select cd_natural as CdNatural, calc.CONCELHO(cd_natural) as Concelho from siges.t_tbnatural where cd_publico = 'S' and mod(cd_natural,100) = 0";
	/** SELECT base nas pesquisas por Freguesia */
	private static final String Q_SELECT_BASE_FREGUESIA	= " select cd_natural as CdNatural, calc.FREGUESIA(cd_natural) as Freguesia from siges.t_tbnatural where cd_publico = 'S'";
	/** SELECT base */
	private static final String Q_SELECT_BASE			= " select cd_natural as CdFreguesia, ds_natural as DsNatural, calc.FREGUESIA(cd_natural) as Freguesia, calc.CONCELHO(cd_natural) as Concelho, calc.DISTRITO(cd_natural) as Distrito, trunc(cd_natural, -4) as CdDistrito, trunc(cd_natural, -2) as CdConcelho from siges.t_tbnatural where cd_publico = 'S'";
	
	/** SELECT para obter os paises existentes (publicos) */
	private static final String Q_SELECT_BASE_PAIS 		= "select cd_natural as CdNatural, iso as ISO,  ds_natural as DsNatural from siges.t_tbnatural where cd_publico = 'S'";
	
	// Queries Selecionadas
	/** Condição que exclui das pesquisas os registos relativos a concelhos */
	private static final String ELIMINA_CONCELHO					= " mod(cd_natural,100) <> 0 ";
	
	/** WHERE aplicado à pesquisa de freguesias conforme CdNatural */
	private static final String COND_CD_NATURAL						= " cd_natural = ? ";
	/** WHERE aplicado à pesquisa de freguesias conforme CdFreguesia */
	private static final String COND_FREGUESIA						= " cd_natural = ? ";
	/** WHERE aplicado à pesquisa de concelhos conforme CdConcelho */
	private static final String COND_CONCELHO						= " trunc(cd_natural, -2) = ?  ";
	/** WHERE aplicado à pesquisa de distritos conforme CdDistrito */
	private static final String COND_DISTRITO						= " trunc(cd_natural, -4) = ? ";
	
	/** AND que coloca a pesquisa apenas nos distritos de Portugal */
	private static final String AND_DISTRITOS_PORTUGAL 				= " and cd_natural < 500000) and cd_publico = 'S' order by ds_natural";
	/** OR que coloca a pesquisa apenas nos distritos de Portugal e Internacional */
	private static final String OR_DISTRITOS_PORTUGAL_E_INTERNACIONAL = " or cd_natural >= 500000) and cd_publico = 'S' ";
	
	/** WHERE que coloca a pesquisa de naturalidades dando um CdNatural */
	private static final String WHERE_CD_NATURAL					= "  and cd_natural = ?";
	/** WHERE que coloca a pesquisa de paises dando uma descrição */
	private static final String WHERE_PAIS_LIKE_DESCRIPTION			= " and cd_natural >= 500000 and lower(ds_natural) like ?";
	/** WHERE que coloca a pesquisa apenas pesquisa os paises */
	private static final String WHERE_PAIS_TODOS				= "  and cd_natural >= 500000 order by ds_natural";
	/** WHERE que conta apenas os paises */
	private static final String WHERE_PAISES					= "  and cd_natural >= 500000";
	/** SELECT para obter o numero de paises existentes (publicos) */
	private static final String Q_COUNT_BASE_PAISES				= "select count(*) from siges.t_tbnatural where cd_publico = 'S' ";
	/** SELECT para obter o numero de naturalidades existentes (publicos) */
	private static final String Q_FIND_COUNT_NATURAL 			=" select count(*) from siges.t_tbnatural where cd_publico = 'S'";
	
	/** Query para obter todos os distritos de Portugal */
	private static final String Q_SELECT_DISTRITOS_BASE	= " select  cd_natural as CdNatural, " +
														" ds_natural as Distrito" +
														" from siges.t_tbnatural " +
														" where (cd_natural = trunc(cd_natural,-4) ";
	
	/** ORDER BY por Freguesia */
	private static final String ORDER_BY_FREGUESIA	= " order by Freguesia";
	/** ORDER BY por Concelho */
	private static final String ORDER_BY_CONCELHO	= " order by Concelho";
	/** ORDER BY para distritos */
	private static final String ORDER_BY_DISTRITO	= " order by CdNatural";
	
	/** AND que exclui da lista o registo do próprio distrito */
	private static final String Q_AND_DISCARD_SELECTED_DISTRITO_IN_LIST = " and cd_natural <> ? ";
	
	/** Variavel utilizada no padrao singleton da classe */
	private static DistritoConcelhoFreguesiaOracleHome instance = null;
	
	/** Método utilizado no padrao singleton da classe para obter a instancia unica da classe */
	public static synchronized DistritoConcelhoFreguesiaOracleHome getHome()
	{
		// getHome is itself synchronized, so these checks run under the class lock. The instance
		// is created at most once, on the first call, and every later call returns that same
		// object.
		if (instance == null)
		{
			synchronized(DistritoConcelhoFreguesiaOracleHome.class)
			{
				if (instance == null)
				{
					synchronized (DistritoConcelhoFreguesiaOracleHome.class)
					{
						instance = new DistritoConcelhoFreguesiaOracleHome();
					}
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Counts public país rows whose lowercased description starts with the given text, using the
	 * same SQL filter as findAllByPartialNaturalidade. A null argument fails at toLowerCase after
	 * the connection is opened, and the finally block still closes it. Returns 0 when no row comes
	 * back.
	 */
	public long countAllByPartialNaturalidade(String partialDsNatural) throws SQLException
	{
		long res = 0;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_COUNT_BASE_PAISES + WHERE_PAIS_LIKE_DESCRIPTION);
			// Lowercasing the input matches lower(ds_natural) in the SQL, and the trailing % makes
			// it a prefix match: "port" becomes "port%". Any % or _ in the input keeps its LIKE
			// meaning.
			prepStat.setString(1, partialDsNatural.toLowerCase()+"%");
			
			ResultSet resSet = prepStat.executeQuery();			

			if (resSet.next())
			{
				res = resSet.getLong(1);
			}
		}
		finally
		{
			// Close failures are swallowed, so they cannot replace an exception thrown in the try
			// block. The ResultSet is not closed by hand; JDBC closes it together with its
			// statement.
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Counts public rows narrowed by whichever of distrito, concelho and freguesia are non-empty.
	 * A null or "" value leaves that level unfiltered, so three empty arguments count every public
	 * row. Each given value must parse as an int, or new Integer throws NumberFormatException
	 * after the connection is opened.
	 */
	public long countNatural(String distrito, String concelho, String freguesia) throws SQLException
	{
		long res = 0;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Q_FIND_COUNT_NATURAL already has a WHERE, so every added condition is joined with "
			// and ". For example, distrito "110000" and concelho "110200" add "and
			// trunc(cd_natural, -4) = ? and trunc(cd_natural, -2) = ?".
			query = new StringBuffer(Q_FIND_COUNT_NATURAL);
			String cond	= " and ";	
			
			if (distrito != null && !distrito.equals(""))
			{
				query.append(cond + COND_DISTRITO);
				
				cond = " and ";
			}
			if (concelho != null && !concelho.equals(""))
			{
				query.append(cond + COND_CONCELHO);
				
				cond = " and ";
			}
			if (freguesia != null && !freguesia.equals(""))
			{
				query.append(cond + COND_FREGUESIA);
			}
			
			
			prepStat = conn.prepareStatement(query.toString());
			
			// Values are bound with the same distrito, concelho, freguesia order and the same
			// non-empty tests used when appending, so pos lines up with each ? in the SQL.
			// Changing one block without the other would shift the parameters.
			int pos = 1;
			
			if (distrito != null && !distrito.equals(""))
			{
				prepStat.setInt(pos++, new Integer(distrito));
			}
			if (concelho != null && !concelho.equals(""))
			{
				prepStat.setInt(pos++, new Integer(concelho));
			}
			if (freguesia != null && !freguesia.equals(""))
			{
				prepStat.setInt(pos++, new Integer(freguesia));
			}
			
			
			ResultSet resSet = prepStat.executeQuery();			

			if (resSet.next())
			{
				res = resSet.getLong(1);
			}
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Counts public rows with codes at or above 500000, the range the país constants select.
	 * Returns 0 if no row comes back.
	 */
	public long countPaises() throws SQLException
	{
		long res=0;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_COUNT_BASE_PAISES + WHERE_PAISES);
			
			ResultSet resSet = prepStat.executeQuery();			

			if (resSet.next())
			{
				res = resSet.getLong(1);
			}
			
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Lists países whose description starts with the given prefix, using the same filter as
	 * countAllByPartialNaturalidade. Row mapping is left to curListRowsData with
	 * DATA_OBJECT_CLASS, which receives the column labels CdNatural, ISO and DsNatural set in
	 * Q_SELECT_BASE_PAIS.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findAllByPartialNaturalidade(String partialDsNatural, OrderByClause orderBy) throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res	= null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			if (orderBy != null) 
			{
				// The DsNatural DESC property is added to the caller's OrderByClause before
				// prepareQuery builds the final SQL, so this call changes the object the caller
				// passed in.
				orderBy.addProperty("DsNatural", "DESC");
			
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_SELECT_BASE_PAIS + WHERE_PAIS_LIKE_DESCRIPTION));
			}
			else
			{
				prepStat = conn.prepareStatement(Q_SELECT_BASE_PAIS + WHERE_PAIS_LIKE_DESCRIPTION);
			}
			// The query has exactly one placeholder whether or not an ordering was added, so the
			// value always goes to index 1.
			prepStat.setString(1, partialDsNatural.toLowerCase()+"%");
			
			ResultSet resSet = prepStat.executeQuery();	
			
			res = curListRowsData(resSet, DistritoConcelhoFreguesiaOracleHome.DATA_OBJECT_CLASS);
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Lists concelho rows, whose codes are divisible by 100, optionally limited to one distrito,
	 * and reads only CdNatural and Concelho into each result. Returns an empty list, not null,
	 * when nothing matches.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findConcelho (String distrito, String concelho, OrderByClause orderBy) throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			query = new StringBuffer(Q_SELECT_BASE_CONCELHO);
			
			String cond	= " and ";
			if (distrito != null && !distrito.equals(""))
			{
				// A distrito row such as 110000 also passes mod(cd_natural,100) = 0 and
				// trunc(cd_natural,-4) = 110000. The second condition drops that row and leaves
				// only its concelhos, which is why both placeholders take the same distrito value.
				query.append(cond + COND_DISTRITO + Q_AND_DISCARD_SELECTED_DISTRITO_IN_LIST );				
			}
			
			String queryOrder = "";
			if (orderBy != null) 
			{
				// A caller-supplied clause builds the ordering through prepareQuery; without one,
				// the list is sorted by the Concelho alias.
				queryOrder = orderBy.prepareQuery(query.toString());
			}
			else
			{
				queryOrder = query.toString() + ORDER_BY_CONCELHO;
			}
			prepStat = conn.prepareStatement(queryOrder);
			
			int pos = 1;
			if (distrito != null && !distrito.equals(""))
			{
				prepStat.setInt(pos++, new Integer(distrito));
				
				prepStat.setInt(pos++, new Integer(distrito));
			}
			
			ResultSet resSet = prepStat.executeQuery();
			res = new ArrayList<DistritoConcelhoFreguesiaData>();
		
			// The first next() handles the empty result. The loop then reads the current row and
			// advances until isAfterLast, so it visits each row once.
			if (resSet.next()) 
			{ 
				while (!resSet.isAfterLast())
					{
						DistritoConcelhoFreguesiaData data = new DistritoConcelhoFreguesiaData();
						
						data.setCdNatural(resSet.getString("CdNatural"));
						data.setConcelho(resSet.getString("Concelho"));
						res.add(data);
	
						resSet.next();
					}
				}
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Lists distrito codes made by truncating every public code to four zeros, so 110203 and
	 * 110200 both give 110000. DISTINCT keeps one row per code and name pair, and without an
	 * OrderByClause the list is sorted by CdNatural.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findDistrito (String distrito, OrderByClause orderBy) throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			query = new StringBuffer(Q_SELECT_BASE_DISTRITOS);
			
			String queryOrder = "";
			if (orderBy != null) 
			{
				queryOrder = orderBy.prepareQuery(query.toString());
			}
			else
			{
				queryOrder = query.toString() + ORDER_BY_DISTRITO;
			}
			prepStat = conn.prepareStatement(queryOrder);
		
			ResultSet resSet = prepStat.executeQuery();
			res = new ArrayList<DistritoConcelhoFreguesiaData>();
	
			if (resSet.next()) 
			{ 
				while (!resSet.isAfterLast())
				{
					DistritoConcelhoFreguesiaData data = new DistritoConcelhoFreguesiaData();
					data.setCdNatural(resSet.getString("CdNatural"));
					data.setDistrito(resSet.getString("Distrito"));
					res.add(data);

					resSet.next();
				}
			}
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Lists Portuguese distritos: public rows whose code equals its own four-place truncation (it
	 * ends in four zeros) and is below 500000, sorted by ds_natural. Q_SELECT_DISTRITOS_BASE
	 * leaves a parenthesis open that AND_DISTRITOS_PORTUGAL closes, so the two must always be
	 * joined as a pair.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findDistritoPortugal() throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			// AND_DISTRITOS_PORTUGAL already ends with its ORDER BY, so no further condition can
			// be appended after it.
			query = new StringBuffer(Q_SELECT_DISTRITOS_BASE + AND_DISTRITOS_PORTUGAL);
			prepStat = conn.prepareStatement(query.toString());
		
			ResultSet resSet = prepStat.executeQuery();
			res = new ArrayList<DistritoConcelhoFreguesiaData>();
	
			if (resSet.next()) 
			{ 
				while (!resSet.isAfterLast())
				{
					DistritoConcelhoFreguesiaData data = new DistritoConcelhoFreguesiaData();
					data.setCdNatural(resSet.getString("CdNatural"));
					data.setDistrito(resSet.getString("Distrito"));
					res.add(data);

					resSet.next();
				}
			}
			
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);	
	}
	
	/**
	 * Works like findDistritoPortugal, but the OR suffix widens the bracketed test to "code ends
	 * in four zeros or code >= 500000", so país rows are listed alongside distritos. No ORDER BY
	 * is added, so rows come back in whatever order the database returns them.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findDistritoPortugalAndInternational() throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			query = new StringBuffer(Q_SELECT_DISTRITOS_BASE + OR_DISTRITOS_PORTUGAL_E_INTERNACIONAL);
			
			prepStat = conn.prepareStatement(query.toString());
		
			ResultSet resSet = prepStat.executeQuery();
			res = new ArrayList<DistritoConcelhoFreguesiaData>();
	
			if (resSet.next()) 
			{ 
				while (!resSet.isAfterLast())
				{
					DistritoConcelhoFreguesiaData data = new DistritoConcelhoFreguesiaData();
					data.setCdNatural(resSet.getString("CdNatural"));
					data.setDistrito(resSet.getString("Distrito"));
					res.add(data);

					resSet.next();
				}
			}
			
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);	
	}
	
	/**
	 * ELIMINA_CONCELHO is always appended, so rows whose code ends in 00 (concelhos and distritos)
	 * are dropped. Only freguesia codes such as 110203 remain, optionally limited to a distrito
	 * and/or concelho.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findFreguesia (String distrito, String concelho, String freguesia, OrderByClause orderBy) throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			query = new StringBuffer(Q_SELECT_BASE_FREGUESIA);
			
			String cond	= " and ";
			if (distrito != null && !distrito.equals(""))
			{
				query.append(cond + COND_DISTRITO);
			
				cond = " and ";
			}
			if (concelho != null && !concelho.equals(""))
			{
				query.append(cond + COND_CONCELHO);
				
				cond = " and ";
			}

			// Eliminar da pesquisa os registos relativos a concelho
			query.append(cond + ELIMINA_CONCELHO);
			
			String queryOrder = "";
			if (orderBy != null) 
			{
				queryOrder = orderBy.prepareQuery(query.toString());
			}
			else
			{
				// The default order is the Freguesia alias computed by calc.FREGUESIA; a supplied
				// OrderByClause replaces it.
				queryOrder = query.toString() + ORDER_BY_FREGUESIA;
			}
			prepStat = conn.prepareStatement(queryOrder);

			// Values are bound in the distrito then concelho order used when appending.
			// ELIMINA_CONCELHO has no placeholder and needs no value.
			int pos = 1;
			
			if (distrito != null && !distrito.equals(""))
			{
				prepStat.setInt(pos++, new Integer(distrito));
			}
			
			if (concelho != null && !concelho.equals(""))
			{
				prepStat.setInt(pos++, new Integer(concelho));
			}

			ResultSet resSet = prepStat.executeQuery();
			res = new ArrayList<DistritoConcelhoFreguesiaData>();
	
			if (resSet.next()) { 
				while (!resSet.isAfterLast())
				{
					DistritoConcelhoFreguesiaData data = new DistritoConcelhoFreguesiaData();
					data.setCdNatural(resSet.getString("CdNatural"));
					data.setFreguesia(resSet.getString("Freguesia"));
					res.add(data);

					resSet.next();
				}
			}
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Looks up a public row by code and fills each hierarchy field: the code as CdFreguesia, its
	 * description, the three names from the calc functions, and the distrito and concelho codes by
	 * truncation. Returns null when no row matches. A non-numeric code makes Long.parseLong throw
	 * NumberFormatException.
	 */
	public DistritoConcelhoFreguesiaData findNaturalidade(String cdNatura) throws SQLException
	{
		DistritoConcelhoFreguesiaData res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		StringBuffer query = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			query = new StringBuffer(Q_SELECT_BASE);
			
			String cond	= " and ";
			// With a null or "" code no filter is added, and the query covers all public rows.
			if (cdNatura != null && !cdNatura.equals(""))
			{
				query.append(cond + COND_CD_NATURAL);
			}
			prepStat = conn.prepareStatement(query.toString());
						
			int pos = 1;
			if (cdNatura != null && !cdNatura.equals(""))
			{
				prepStat.setLong(pos++, Long.parseLong(cdNatura));
			}
			ResultSet resSet = prepStat.executeQuery();
	
			if (resSet.next()) { 
				// Each row read builds a new object and replaces res, so when several rows come
				// back the last one read is returned.
				while (!resSet.isAfterLast())
				{
					res	= new DistritoConcelhoFreguesiaData();
					
					res.setCdFreguesia(resSet.getString("CdFreguesia")); 					
					res.setDsNatural(resSet.getString("DsNatural")); 
					res.setFreguesia(resSet.getString("Freguesia")); 
					res.setConcelho(resSet.getString("Concelho")); 
					res.setDistrito(resSet.getString("Distrito")); 
					res.setCdDistrito(resSet.getString("CdDistrito")); 
					res.setCdConcelho(resSet.getString("CdConcelho")); 					

					resSet.next();
				}
			}
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Returns the first public row with the given code, mapped by curRowData. The query adds no >=
	 * 500000 test, so the code is matched whatever its range. A null code drops the filter, and
	 * the first public row the database returns is used. Returns null when nothing comes back.
	 */
	public DistritoConcelhoFreguesiaData findPaisByCdNatural(Integer cdNatural) throws SQLException
	{
		DistritoConcelhoFreguesiaData res = null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;

		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			StringBuffer query = new StringBuffer(Q_SELECT_BASE_PAIS);
			
			if (cdNatural != null)
			{
				query.append(WHERE_CD_NATURAL);
			}
			
			prepStat = conn.prepareStatement(query.toString());
			
			int pos = 1;
			
			// setInt unboxes cdNatural. It is guarded by the same null test as the append, so the
			// bound value matches the placeholder count.
			if (cdNatural != null) prepStat.setInt(pos++, cdNatural);
			
			ResultSet resSet = prepStat.executeQuery();			

			if (resSet.next())
			{
				res = (DistritoConcelhoFreguesiaData)curRowData(resSet, DistritoConcelhoFreguesiaOracleHome.DATA_OBJECT_CLASS);
			}
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
	
	/**
	 * Lists every public país, meaning codes at or above 500000. WHERE_PAIS_TODOS carries its own
	 * order by ds_natural, so when an OrderByClause is given, prepareQuery receives that string
	 * with its ordering already in it.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> findPaises(OrderByClause orderBy) throws SQLException
	{
		ArrayList<DistritoConcelhoFreguesiaData> res	= null;
		
		Connection conn	= null;

		PreparedStatement prepStat = null;
		
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			
			if (orderBy != null) 
			{
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_SELECT_BASE_PAIS + WHERE_PAIS_TODOS));
			}
			else
			{
				prepStat = conn.prepareStatement(Q_SELECT_BASE_PAIS + WHERE_PAIS_TODOS);
			}
			
			ResultSet resSet = prepStat.executeQuery();	
			
			res = curListRowsData(resSet, DistritoConcelhoFreguesiaOracleHome.DATA_OBJECT_CLASS);
		}
		finally
		{
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {;}
			try { if (conn != null) conn.close(); } catch (Throwable e) {;}
		}
		
		return (res);
	}
}
