/*
 * Runs postal code lookups against an Oracle table: counting matches, listing distinct codes or
 * subcodes, filtered and exact searches, and reading the configured unknown code. Each method
 * opens its own connection from SigesNetDataUtil and appends optional filters to a base query. It
 * then binds the parameters in the same order the filters were appended and maps rows through the
 * inherited curListRowsData or curRowData with DATA_OBJECT_CLASS. Statement and connection are
 * closed in finally. A null argument and an empty string both mean the filter is absent, and one
 * shared instance comes from getHome.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

public class CodigoPostalOracleHome extends CodigoPostalHome {


	/**
	 * The aliases set the column labels seen in the ResultSet, so every query that feeds the row
	 * mapping uses the same names.
	 */
	private static final String Q_SELECT_BASE =
		" select cd_postal as CodPostal, "+
		"  cd_subcod as CodPostalSub, "+
		"  ds_postal as CodPostalDesc "+
		"from siges.t_tbpostais ";

	private static final String Q_SELECT_BASE_DISTINCT_COD_POSTAL =
		" select distinct cd_postal as CodPostal from siges.t_tbpostais";

	private static final String Q_SELECT_BASE_DISTINCT_SUB_COD_POSTAL =
		" select distinct cd_subcod as CodPostalSub from siges.t_tbpostais";

	private static final String Q_FIND_COUNT_COD_POSTAL = " select count(*) from siges.t_tbpostais";

	/**
	 * Callers wrap the bound value in % on both sides, so this matches the value anywhere inside
	 * the code.
	 */
	private static final String COND_COD_POSTAL = " cd_postal like ? ";

	private static final String COND_SUB_COD_POSTAL = " cd_subcod like ? ";

	/**
	 * Applying upper to both the column and the parameter makes the description match
	 * case-insensitive.
	 */
	private static final String COND_DESC_POSTAL = " upper(ds_postal) like upper(?) ";

	/**
	 * Literal condition with no placeholder, so appending it does not shift any bind position.
	 */
	private static final String COND_COD_POSTAL_PUBLICO = " cd_publico = 'S' ";

	private static final String COND_EXACT_COD_POSTAL = " cd_postal = ? ";

	private static final String COND_EXACT_SUB_COD_POSTAL = " cd_subcod = ? ";

	/**
	 * Has no where clause; only the first row returned is used.
	 */
	private static final String Q_SELECT_CODIGO_POSTAL_DESCONHECIDO=
		"SELECT  CD_POSTAL_UNKNOWN AS  CodPostal, "+
        " CD_SUBPOS_UNKNOWN AS CodPostalSub FROM  SIGES.T_CONFIG_SIGES ";

	/**
	 * Lazily created by getHome and shared by all callers.
	 */
	private static CodigoPostalOracleHome instance=null;


	/**
	 * Counts rows matching the same three substring filters as findCodigosPostais, so a change to
	 * one filter set should be mirrored in the other to keep counts and lists consistent. Example:
	 * codPost "10", empty codPostSub and codPostDesc "lis" give "... where cd_postal like ? and
	 * upper(ds_postal) like upper(?)", with "%10%" bound at 1 and "%lis%" at 2.
	 */
	@Override
	public long countCodPostais(String codPost, String codPostSub, String codPostDesc) throws SQLException {

		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn =  SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_COUNT_COD_POSTAL);

	        // Starts as " where " and becomes " and " after the first filter is appended, so
	        // filters can be chained in any combination.
	        String cond = " where ";
			if ((codPost != null) && (!codPost.equals(""))) {
				query.append(cond + COND_COD_POSTAL);
				cond = " and ";
			}
	        if ((codPostSub != null) && (!codPostSub.equals(""))) {
	            query.append(cond + COND_SUB_COD_POSTAL);
	            cond = " and ";
	        }
	        if ((codPostDesc != null) && (!codPostDesc.equals(""))) {
	            query.append(cond + COND_DESC_POSTAL);
	        }

			prepStat = conn.prepareStatement(query.toString());

			// Binding repeats the exact conditions used while building, in the same order, so each
			// value lands on its own placeholder.
			int pos = 1;
			if ((codPost != null) && (!codPost.equals(""))) {
				prepStat.setString(pos++, "%"+codPost+"%");
			}
	        if ((codPostSub != null) && (!codPostSub.equals(""))) {
	            prepStat.setString(pos++, "%"+codPostSub+"%");
	        }
	        if ((codPostDesc != null) && (!codPostDesc.equals(""))) {
	            prepStat.setString(pos++, "%"+codPostDesc+"%");
	        }

			ResultSet resSet = prepStat.executeQuery();

			// res stays 0 if no row comes back.
			if (resSet.next()) {
				res = resSet.getLong(1);
			}

		} finally {
			// Close errors are swallowed so the connection close is still attempted and an
			// exception from the try block is not replaced.
			try { if (prepStat != null) prepStat.close(); } catch (Throwable ethrow) {}
			try { if (conn != null) conn.close(); } catch (Throwable eclose) {}
		}
		return res;
	}

   /**
    * Returns distinct postal codes that contain codPost, so each mapped row carries only the
    * CodPostal column.
    */
   @Override
   public ArrayList<CodigoPostalData> findCodPostais(String codPost, OrderByClause orderBy) throws SQLException {

	   ArrayList<CodigoPostalData> res = null;
   	   Connection conn = null;
   	   PreparedStatement prepStat = null;

	   try {

		   conn =  SigesNetDataUtil.getSigesConnection();

		   StringBuffer query = new StringBuffer(Q_SELECT_BASE_DISTINCT_COD_POSTAL);
		   String cond = " where ";
		   if ((codPost != null) && (!codPost.equals(""))) {
			   query.append(cond + COND_COD_POSTAL);
			   cond = " and ";
		   }

		   String queryOrder = "";

		   // The whole built query is handed to orderBy.prepareQuery, and its returned SQL is what
		   // gets prepared. Without an orderBy the rows come back in whatever order the database
		   // yields.
		   if (orderBy != null) {
			   queryOrder = orderBy.prepareQuery(query.toString());
		   } else {
			   queryOrder = query.toString();
		   }

		   prepStat = conn.prepareStatement(queryOrder);

		   int pos = 1;

		   if ((codPost != null) && (!codPost.equals(""))) {
			   prepStat.setString(pos++, "%"+codPost+"%");
		   }

		   ResultSet resSet = prepStat.executeQuery();

		   res = curListRowsData(resSet,DATA_OBJECT_CLASS);

	   } finally {
		   try { if (prepStat != null) prepStat.close(); } catch (Throwable ethrow) {}
		   try { if (conn != null) conn.close(); } catch (Throwable eclose) {}
	   }

	   return res;
   }

   /**
    * Returns full rows (code, subcode, description) where each non-empty argument matches as a
    * substring. The description match ignores case.
    */
   @Override
   public ArrayList<CodigoPostalData> findCodigosPostais(String codPost, String codPostSub, String codPostDesc,
		   OrderByClause orderBy) throws SQLException {

	   ArrayList<CodigoPostalData> res = null;
   	   Connection conn = null;
   	   PreparedStatement prepStat = null;

	   try {

		   conn =  SigesNetDataUtil.getSigesConnection();

		   StringBuffer query = new StringBuffer(Q_SELECT_BASE);
		   String cond = " where ";
		   if ((codPost != null) && (!codPost.equals(""))) {
			   query.append(cond + COND_COD_POSTAL);
			   cond = " and ";
		   }
	       if ((codPostSub != null) && (!codPostSub.equals(""))) {
	            query.append(cond + COND_SUB_COD_POSTAL);
	            cond = " and ";
	        }
	        if ((codPostDesc != null) && (!codPostDesc.equals(""))) {
	            query.append(cond + COND_DESC_POSTAL);
	        }

		   String queryOrder = "";

		   if (orderBy != null) {
			   queryOrder = orderBy.prepareQuery(query.toString());
		   } else {
			   queryOrder = query.toString();
		   }

		   prepStat = conn.prepareStatement(queryOrder);

		   int pos = 1;

		   if ((codPost != null) && (!codPost.equals(""))) {
			   prepStat.setString(pos++, "%"+codPost+"%");
		   }
	       if ((codPostSub != null) && (!codPostSub.equals(""))) {
	            prepStat.setString(pos++, "%"+codPostSub+"%");
	       }
	       if ((codPostDesc != null) && (!codPostDesc.equals(""))) {
	            prepStat.setString(pos++, "%"+codPostDesc+"%");
	       }

		   ResultSet resSet = prepStat.executeQuery();

		   res = curListRowsData(resSet,DATA_OBJECT_CLASS);

	   } finally {
		   try { if (prepStat != null) prepStat.close(); } catch (Throwable ethrow) {}
		   try { if (conn != null) conn.close(); } catch (Throwable eclose) {}
	   }

	   return res;
   }


   /**
    * Unlike findCodigosPostais, the subcode is always matched exactly and the description by
    * substring. useLike switches only the code between substring and equality, and a public-only
    * condition is always added. Example: with no arguments the query ends "from siges.t_tbpostais
    * where  cd_publico = 'S' ".
    */
   @Override
   public ArrayList<CodigoPostalData> findExactCodigosPostais(String codPost, String codPostSub, String codPostDesc,
		   OrderByClause orderBy, boolean useLike) throws SQLException {

	   ArrayList<CodigoPostalData> res = null;
   	   Connection conn = null;
   	   PreparedStatement prepStat = null;

	   try {

		   conn =  SigesNetDataUtil.getSigesConnection();

		   StringBuffer query = new StringBuffer(Q_SELECT_BASE);
		   String cond = " where ";
		   if ((codPost != null) && (!codPost.equals(""))) {
			   if (useLike)
				   query.append(cond + COND_COD_POSTAL);
			   else
				   query.append(cond + COND_EXACT_COD_POSTAL);
			   cond = " and ";
		   }
	       if ((codPostSub != null) && (!codPostSub.equals(""))) {
	            query.append(cond + COND_EXACT_SUB_COD_POSTAL);
	            cond = " and ";
	        }
	        if ((codPostDesc != null) && (!codPostDesc.equals(""))) {
	            query.append(cond + COND_DESC_POSTAL);
	            // Needed here, unlike the other methods, because the public condition is appended
	            // after this filter.
	            cond = " and ";
	        }
			// only public postal codes are returned
			query = query.append(cond + COND_COD_POSTAL_PUBLICO);

		   String queryOrder = "";

		   if (orderBy != null) {
			   queryOrder = orderBy.prepareQuery(query.toString());
		   } else {
			   queryOrder = query.toString();
		   }

		   prepStat = conn.prepareStatement(queryOrder);

		   int pos = 1;

		   // The useLike branch must mirror the one used while building, or a '%' pattern would be
		   // bound to an equality placeholder.
		   if ((codPost != null) && (!codPost.equals(""))) {
			   if (useLike)
				   prepStat.setString(pos++, "%"+codPost+"%");
			   else
				   prepStat.setString(pos++, codPost);
		   }
	       if ((codPostSub != null) && (!codPostSub.equals(""))) {
	           // Bound without wildcards to match the equality condition.
	           prepStat.setString(pos++, codPostSub);
	       }
	       if ((codPostDesc != null) && (!codPostDesc.equals(""))) {
	           prepStat.setString(pos++, "%"+codPostDesc+"%");
	       }

		   ResultSet resSet = prepStat.executeQuery();

		   res = curListRowsData(resSet,DATA_OBJECT_CLASS);

	   } finally {
		   try { if (prepStat != null) prepStat.close(); } catch (Throwable ethrow) {}
		   try { if (conn != null) conn.close(); } catch (Throwable eclose) {}
	   }

	   return res;
   }



  /**
   * Returns distinct subcodes, optionally restricted by substring matches on code and subcode.
   * This lets callers list the subcodes available under a code.
   */
  @Override
  public ArrayList<CodigoPostalData> findSubCodPostais(String codPost, String codPostSub, OrderByClause orderBy) throws SQLException {

	   ArrayList<CodigoPostalData> res = null;
  	   Connection conn = null;
  	   PreparedStatement prepStat = null;

	   try {

		   conn =  SigesNetDataUtil.getSigesConnection();

		   StringBuffer query = new StringBuffer(Q_SELECT_BASE_DISTINCT_SUB_COD_POSTAL);

		   String cond = " where ";
		   if ((codPost != null) && (!codPost.equals(""))) {
			   query.append(cond + COND_COD_POSTAL);
			   cond = " and ";
		   }
		   if ((codPostSub != null) && (!codPostSub.equals(""))) {
			   query.append(cond + COND_SUB_COD_POSTAL);
			   cond = " and ";
		   }

		   String queryOrder = "";

		   if (orderBy != null) {
			   queryOrder = orderBy.prepareQuery(query.toString());
		   } else {
			   queryOrder = query.toString();
		   }

		   prepStat = conn.prepareStatement(queryOrder);

		   int pos = 1;

		   if ((codPost != null) && (!codPost.equals(""))) {
			   prepStat.setString(pos++, "%"+codPost+"%");
		   }
		   if ((codPostSub != null) && (!codPostSub.equals(""))) {
			   prepStat.setString(pos++, "%"+codPostSub+"%");
		   }

		   ResultSet resSet = prepStat.executeQuery();

		   res = curListRowsData(resSet,DATA_OBJECT_CLASS);

	   } finally {
		   try { if (prepStat != null) prepStat.close(); } catch (Throwable ethrow) {}
		   try { if (conn != null) conn.close(); } catch (Throwable eclose) {}
	   }

	   return res;
  }


  /**
   * Reads the configured unknown code and subcode as one data object, leaving the description
   * unset. Returns null if the config table has no rows.
   */
  @Override
  public CodigoPostalData getCodigoPostalDesconhecido() throws SQLException {

	   CodigoPostalData res = null;
  	   Connection conn = null;
  	   PreparedStatement prepStat = null;

	   try {

		   conn =  SigesNetDataUtil.getSigesConnection();
		   StringBuffer query = new StringBuffer(Q_SELECT_CODIGO_POSTAL_DESCONHECIDO);

		   prepStat = conn.prepareStatement(query.toString());

		   ResultSet resSet = prepStat.executeQuery();

		   if(resSet.next())
		   {
			   // curRowData maps only the current row, which the preceding next() call has already
			   // positioned.
			   res = (CodigoPostalData) CodigoPostalOracleHome.curRowData(resSet,CodigoPostalOracleHome.DATA_OBJECT_CLASS);
		   }

	   } finally {
		   try { if (prepStat != null) prepStat.close(); } catch (Throwable ethrow) {}
		   try { if (conn != null) conn.close(); } catch (Throwable eclose) {}
	   }

	   return res;
  }


  /**
   * Because the method itself is synchronized, concurrent first calls still create a single
   * instance.
   */
  public static synchronized CodigoPostalOracleHome getHome() {

	if (instance==null) {
		synchronized(CodigoPostalOracleHome.class){
		   if (instance==null) {
			  synchronized(CodigoPostalOracleHome.class){
			     instance=new CodigoPostalOracleHome();
			  }
		   }
		}
	}
	return instance;
  }

}
