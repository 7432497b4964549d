/*
 * Implements the Oracle side of the control-item lookups, one SQL statement per method, against
 * the CSE tables T_CONT_ITEMS, T_TBITEMSCONT and T_CONTROLE. Callers get the single shared
 * instance from getHome. Each finder opens a fresh connection from SigesNetDataUtil and builds its
 * SQL from the constant fragments, appending optional filters. It binds parameters in exactly the
 * order their placeholders appear in the final text, then maps rows to DATA_OBJECT_CLASS objects
 * through the inherited curRowData or curListRowsData helpers. Statement and connection are closed
 * in every finally block, and errors during closing are ignored, so the query's own SQLException
 * is the one that reaches the caller.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SigesNetDataUtil;

public class ControloItemsOracleHome extends ControloItemsHome {

	/**
	 * Three placeholders in the select list come before the six in the where clause, so
	 * validarItemsAnoPer binds lectivo, student and aggravation year at positions 1 to 3.
	 */
	private final String F_VALIDAR_ITEMS = 
		" select (?,t.cd_duracao,t.cd_curso,cd_plano,t.cd_pespecial,cd_ramo,?,t.cd_a_s_cur,?) as CurComplStatus " +
		"from cse.t_cont_items t, cse.t_tbitemscont i " +
		"where t.cd_item = i.cd_item " +
		" and t.cd_curso=? " +
		"and t.cd_plano=? " +
		"and t.cd_ramo =? " +
		"and t.cd_a_s_cur=? " +
		"and t.cd_duracao =? " +
		"and i.cd_tipo=? ";	
	
	/**
	 * Counts the distinct (year, duration) pairs that the listing query returns, for the same
	 * course, plan, branch and item type.
	 */
	private final String Q_COUNT_ALL_ANO_DUR =
		" select count(*) from ( " +	
		"select distinct r.cd_a_s_cur as CdASCur, r.cd_duracao as CdDuracao, siges.p_calc.periodos(r.cd_duracao) as CdDuracaoForm " +
		"from cse.t_cont_items r, cse.t_tbitemscont i " +
		"where r.cd_item=i.cd_item and r.cd_curso = ? and  r.cd_plano = ? and r.cd_ramo = ? and i.cd_tipo = ?) ";	
	
	/**
	 * Left open on purpose: the two inner subqueries are closed only by the suffix that
	 * findRegrasAlunoByAnoPer appends, which may first add a duration filter. CdMedia is 0 when
	 * the item is valid. Otherwise it is the student's percentage of the limit for MIN items and
	 * 100 for all other items; for example, valor_aluno 6 with limite 8 gives round(600/8) = 75.
	 * Placeholder order is: ITEM_CONT_VALIDO (lectivo, student, aggravation year), valor_item_cont
	 * (the same three), then course, plan, branch, year and type.
	 */
	private final String Q_FIND_ALL_ALUNO_ANO = 
			" select t.cd_item CdItem,  " +
			"t.cd_tipo CdTipo,  " +
			"t.cd_tipo_item CdTipoItem,  " +
			"t.limite CdLimite,  " +
			"t.valor_aluno CdValorAluno,  " +
			"t.valido CdValido,  " +
			"siges.p_calc.periodos(t.vl_duracao) VlDuracao, " +
			"t.vl_a_s_cur VlASCur, ds_item DsItem, " +
			"decode( valido,'S',0,decode( cd_tipo_item,'MIN', round((valor_aluno*100)/limite),100)) CdMedia " +
			" from (  select cd_item,cd_tipo , cd_tipo_item, limite,valor_aluno , vl_duracao,vl_a_s_cur, ds_item, " +
				"CSE.P_TRANS_ANO.ITEM_CONT_VALIDO(?,cd_duracao,cd_curso,cd_plano,cd_ramo,?,cd_a_s_cur,cd_item,vl_a_s_cur,vl_duracao,cd_dis_act,t.obrigatorias,?,limite,valor_aluno,'N',t.periodo_ins) valido " +
				"  from ( select t.cd_item, t.cd_dis_act,i.cd_tipo, i.cd_tipo_item,t.vl_valor limite,t.vl_duracao,t.vl_a_s_cur,t.cd_a_s_cur," +
						"t.cd_ramo,t.cd_duracao,t.cd_curso,t.cd_plano, t.obrigatorias, t.periodo_ins,   ds_item, " +
						"CSE.P_TRANS_ANO.valor_item_cont(?,cd_duracao,cd_curso,cd_plano,cd_ramo,?,cd_a_s_cur,t.cd_item,vl_a_s_cur,vl_duracao,cd_dis_act,t.obrigatorias,?,'N',t.periodo_ins) valor_aluno " +
						" from cse.t_cont_items t, cse.t_tbitemscont i " +
						"where t.cd_item = i.cd_item " +
						"and cd_curso=? " +
						"and cd_plano=? " +
						"and cd_ramo =? " +
						"and cd_a_s_cur=? " +
						"and i.cd_tipo=? ";	
	
	/**
	 * The alias r is required, because Q_WHERE_ANO is appended to this text and filters on
	 * r.cd_a_s_cur.
	 */
	private final String Q_FIND_ALL_ANO_DUR = 
			" select distinct r.cd_a_s_cur as CdASCur, r.cd_duracao as CdDuracao, " +
			"siges.p_calc.periodos(r.cd_duracao) as CdDuracaoForm " +
			"from cse.t_cont_items r, cse.t_tbitemscont i " +
			"where r.cd_item= i.cd_item " +
			"and cd_curso = ? " +
			"and  cd_plano = ? " +
			"and cd_ramo = ? " +
			"and i.cd_tipo = ? ";	
	
	/**
	 * Both '#LANGUAGE#' literals are turned into bind markers at run time. Because they sit in the
	 * select list, the language is bound twice before any filter value. The optional
	 * Q_WHERE_CD_TIPO and Q_WHERE_DURACAO fragments are appended and match the aliases r and i.
	 */
	private final String Q_FIND_ALL_BY_ANO	= 
		" select r.vl_a_s_cur as VlASCur , i.CD_TIPO AS CdTipo, r.cd_item as CdItem, " +
				"MANU_SIGES.DEVOLVE_TRADUCAO('SIGES', 'T_TBPERIODOS', 'DS_PERIODO','#LANGUAGE#',r.vl_duracao, NULL,NULL ,NULL,NULL, 'S') as VlDuracao, " +
				"r.vl_valor as VlValor, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBITEMSCONT', 'DS_ITEM','#LANGUAGE#',I.CD_ITEM, NULL,NULL ,NULL,NULL, 'S') as DsItem, " +
				"r.cd_index as CdIndex, i.cd_tipo_item as CdTipoItem " + 
		"from cse.t_cont_items r, cse.t_tbitemscont i  " + 
		"where r.cd_item= i.cd_item " + 
		"and r.cd_curso=? " + 
		" and r.cd_plano=? " + 
		" and r.cd_ramo=? " + 
		" and r.cd_a_s_cur =? ";

	private final String Q_FIND_ANO_AGRAV =  
		" select r.nr_agrav_ini NrAnoAgrav from cse.t_controle r where r.cd_curso= ? and r.cd_plano = ? and r.cd_ramo =? and r.cd_a_s_cur = ? ";

	/**
	 * Looks up one item row by its full key: course, plan, branch, year, duration, item and index.
	 */
	private final String Q_FIND_BY_ID = 
		" select ci.vl_a_s_cur as VlASCur , ci.vl_duracao as VlDuracao ," +
		"ci.vl_valor as VlValor, ci.cd_dis_act as CdDisAct " +
		"from cse.t_cont_items ci " +
		"where ci.cd_curso = ? " +
		"and  ci.cd_plano = ?  " +
		" and ci.cd_ramo = ? " +
		"and ci.cd_a_s_cur = ? " + 
		"\tand ci.cd_duracao = ? " +
		"and ci.cd_item = ? " +
		"and ci.cd_index =?";

	/**
	 * Must remain the last fragment, so it is appended only after any optional filter.
	 */
	private final String Q_ORDER_BY_ANO_DUR	= " order by cd_a_s_cur,cd_duracao ";
	
	private final String Q_WHERE_ANO = " and r.cd_a_s_cur =? ";
	
	private final String Q_WHERE_CD_TIPO = " and i.cd_tipo = ? ";
	
	private final String Q_WHERE_DURACAO = " and r.cd_duracao =? ";
	
	
	/**
	 * Lists the durations held in T_CONTROLE for a course, plan, branch and year.
	 */
	private String Q_FIND_CONTROLO = 
		"SELECT CD_DURACAO AS CdDuracao " +
		"FROM CSE.T_CONTROLE  " +
		"WHERE CD_CURSO = ?  " +
		"AND CD_PLANO = ?  " +
		"AND CD_RAMO = ?  " +
		"AND CD_A_S_CUR = ? ";
	
	/**
	 * Placeholder order is the two language markers, then four valor_item_cont arguments (lectivo,
	 * duration, student, pre-enrolment flag), then seven filters. The join to CONTROLE on course,
	 * plan, branch, year and duration supplies NR_AGRAV_INI to both the result and the
	 * calculation.
	 */
	private String Q_FIND_VALOR_ITEM_ALUNO =
		"  SELECT I.CD_CURSO AS CdCurso, I.CD_PLANO AS CdPlano, I.CD_RAMO AS CdRamo, I.CD_A_S_CUR AS CdASCur, " +
			"I.CD_ITEM AS CdItem, I.VL_VALOR AS VlValor, I.VL_A_S_CUR AS VlASCur, " +
			"MANU_SIGES.DEVOLVE_TRADUCAO('SIGES', 'T_TBPERIODOS', 'DS_PERIODO','#LANGUAGE#',I.VL_DURACAO, NULL,NULL ,NULL,NULL, 'S') as VlDuracao, " +
			"C.NR_AGRAV_INI AS NrAnoAgrav, I.CD_DIS_ACT AS CdDisAct, " +
			"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBITEMSCONT', 'DS_ITEM','#LANGUAGE#',ITB.CD_ITEM, NULL,NULL ,NULL,NULL, 'S') as DsItem, " +
			"I.VL_A_S_CUR AS VlASCur, ITB.CD_TIPO_ITEM AS CdTipoItem, " +
			" CSE.P_TRANS_ANO.valor_item_cont(?,?,I.CD_CURSO,I.CD_PLANO,I.CD_RAMO,?,I.CD_A_S_CUR,I.CD_ITEM,I.VL_A_S_CUR,I.VL_DURACAO,I.CD_DIS_ACT,I.OBRIGATORIAS,C.NR_AGRAV_INI,?,I.PERIODO_INS) " +
			"AS CdValorAluno " +
		"FROM CSE.T_CONT_ITEMS I, CONTROLE C, CSE.T_TBITEMSCONT ITB  " +
		"WHERE I.CD_CURSO = ?  " +
		"AND I.CD_PLANO = ?  " +
		"AND I.CD_RAMO = ?  " +
		"AND I.CD_A_S_CUR = ?  " +
		"AND I.CD_ITEM = ?  " +
		"AND I.CD_DURACAO = ? " +
		"AND I.CD_INDEX = ? " +
		"AND C.CD_CURSO = I.CD_CURSO  " +
		"AND C.CD_PLANO = I.CD_PLANO  " +
		"AND C.CD_RAMO = I.CD_RAMO  " +
		"AND C.CD_A_S_CUR = I.CD_A_S_CUR   " + 
		"AND C.CD_DURACAO = I.CD_DURACAO " +
		"AND I.CD_ITEM= ITB.CD_ITEM" ;
	
	/**
	 * Holds the lazily created shared instance returned by getHome.
	 */
	private static ControloItemsOracleHome instance = null;
	
	/**
	 * Because the method itself is synchronized, only one thread can test and create the instance,
	 * so every caller receives the same object.
	 */
	public static synchronized ControloItemsOracleHome getHome() {
		if (instance == null) {
			synchronized (ControloItemsOracleHome.class) {
				if (instance == null) {
					synchronized (ControloItemsOracleHome.class){
						instance = new ControloItemsOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns 0 when the count query yields no row.
	 */
	@Override
	public long countAnosPeriodos(Integer codCurso, Integer codPlano, Integer codRamo, String tipoAplicacao)
			throws SQLException {
		
		long res =0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_COUNT_ALL_ANO_DUR;
			
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			// A null branch is bound as 0, so the query matches rows whose cd_ramo is 0.
			if (codRamo == null) prepStat.setInt(3, 0);
			else prepStat.setInt(3, codRamo);
			prepStat.setString(4, tipoAplicacao);
			
			ResultSet resSet = prepStat.executeQuery();			
			
			if( resSet.next()) 
				res = resSet.getLong(1);
			
		} finally {
			
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}

	/**
	 * Passes a null year, so findAllPeriodosByAno adds no year filter and lists every year.
	 */
	@Override
	public ArrayList<ControloItemsData> findAllAnosPeriodos(Integer codCurso, Integer codPlano, Integer codRamo,
			String tipoAplicacao) throws SQLException {
	
		
		return findAllPeriodosByAno(codCurso, codPlano, codRamo, tipoAplicacao, null);		
		}
	
	@Override
	public ArrayList<ControloItemsData> findAllPeriodosByAno(Integer codCurso, Integer codPlano, Integer codRamo,
			String tipoAplicacao, Integer codAsCur) throws SQLException {
		
		ArrayList<ControloItemsData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_FIND_ALL_ANO_DUR;
			
			// The year filter has to be inserted before the order-by, and its parameter is then
			// bound at position 5.
			if( codAsCur != null )
				query += Q_WHERE_ANO;
			
			query += Q_ORDER_BY_ANO_DUR;
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			if (codRamo == null) prepStat.setInt(3, 0);
			else prepStat.setInt(3, codRamo);
			prepStat.setString(4, tipoAplicacao);
			
			
			if( codAsCur != null ) prepStat.setInt(5, codAsCur);
			
			ResultSet resSet = prepStat.executeQuery(); 

			res = (ArrayList<ControloItemsData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		return res;
	}
	
	@Override
	public ControloItemsData findAnoAgravamento(Integer codCurso, Integer codPlano, Integer codRamo,
			Integer codAsCur, String codDuracao) throws SQLException {
		
		ControloItemsData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			// The duration filter is optional. When it is present, its value is bound at position
			// 5, after the four key values.
			String query = Q_FIND_ANO_AGRAV + (codDuracao!=null? Q_WHERE_DURACAO:"");
			
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			if (codRamo == null) prepStat.setInt(3, 0);
			else prepStat.setInt(3, codRamo);
			prepStat.setInt(4, codAsCur);
			if( codDuracao!= null ) prepStat.setString(5, codDuracao);
			
			ResultSet resSet = prepStat.executeQuery();
			
           // Only the first row is mapped. When there are no rows, the method returns null.
           if (resSet.next()) 
				res = (ControloItemsData) curRowData(resSet, DATA_OBJECT_CLASS);			
			
			
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}

	@Override
	public ArrayList<ControloItemsData> findControloData(Integer cdCurso,
			Integer cdPlano, Integer cdRamo, Integer cdAsCur)
			throws SQLException {
		
		ArrayList<ControloItemsData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		int nPos = 1;
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_CONTROLO);
			prepStat.setInt(nPos++, cdCurso);
			prepStat.setInt(nPos++, cdPlano);
			// cdRamo is unboxed directly here, so unlike the other finders it must not be null.
			prepStat.setInt(nPos++, cdRamo);
			prepStat.setInt(nPos++, cdAsCur);
		
			
			ResultSet resSet = prepStat.executeQuery();
			res = (ArrayList<ControloItemsData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}

	@Override
	public HashMap<String, ControloItemsData> findControloItemByAnoPeriodo(
			Integer codCurso, Integer codPlano, Integer codRamo, Integer codAsCur, String codDuracao, String tipoAplicacao, String language)
			throws SQLException {
		
		HashMap<String, ControloItemsData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			// Filters are appended in the order type then duration, and the bindings below follow
			// that same order.
			String query = Q_FIND_ALL_BY_ANO +( tipoAplicacao != null? Q_WHERE_CD_TIPO : "")+(codDuracao!=null? Q_WHERE_DURACAO:"");
			// translated descriptions use the requested language, PT by default
			String lang = language!=null?language.toUpperCase():"PT";
			// The quoted literal is replaced with a bind marker, so the language is passed as a
			// parameter and never spliced into the SQL text.
			query = query.replace("'#LANGUAGE#'","?");
			prepStat = conn.prepareStatement(query);
			
			int nPos = 1;
			// These first two bindings fill the two language markers in the select list.
			prepStat.setString(nPos++, lang);
			prepStat.setString(nPos++, lang);
			prepStat.setInt(nPos++, codCurso);
			prepStat.setInt(nPos++, codPlano);
			if (codRamo == null) prepStat.setInt(nPos++, 0);
			else prepStat.setInt(nPos++, codRamo);
			prepStat.setInt(nPos++, codAsCur);
			if( tipoAplicacao != null ) prepStat.setString(nPos++, tipoAplicacao );
			if( codDuracao!= null ) prepStat.setString(nPos++, codDuracao);
			
			ResultSet resSet = prepStat.executeQuery();
			// When there are no rows, the result is an empty map rather than null.
			res = new HashMap<String, ControloItemsData>();
			
			while ( resSet.next() ) {
				ControloItemsData data = (ControloItemsData) curRowData(resSet, DATA_OBJECT_CLASS);
				// Rows are keyed by item and index joined with a hyphen; for example, item 12 with
				// index 1 becomes "12-1". A later row with the same key replaces the earlier one.
				res.put(data.getCdItem()+"-"+data.getCdIndex(), data);
			}			
			
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}

	@Override
	public ControloItemsData findControloItemById(Integer codCurso, Integer codPlano, Integer codRamo, Integer codAsCur, String codDuracao, Integer codItem, Integer codIndex) throws SQLException {

		ControloItemsData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_FIND_BY_ID;
			
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			// Every key part is unboxed without a null check, so callers must supply all seven
			// values.
			prepStat.setInt(3, codRamo);
			prepStat.setInt(4, codAsCur);
			prepStat.setString(5, codDuracao);
			prepStat.setInt(6, codItem);
			prepStat.setInt(7, codIndex);
			
			ResultSet resSet = prepStat.executeQuery();
			
           if (resSet.next()) 
				res = (ControloItemsData) curRowData(resSet, DATA_OBJECT_CLASS);			
			
			
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}

	@Override
	public ArrayList<ControloItemsData> findRegrasAlunoByAnoPer(
			String codLectivo, Long codAluno, Integer codCurso,
			Integer codPlano, Integer codRamo, Integer codAsCur,
			String codDuracao, Integer anoAgrav,String tipoAplicacao) throws SQLException{
		
		ArrayList<ControloItemsData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {			
			
			conn = SigesNetDataUtil.getSigesConnection();
			// Closes the two subqueries left open in Q_FIND_ALL_ALUNO_ANO. When a duration is
			// given, its filter is placed inside the innermost subquery first.
			String query = Q_FIND_ALL_ALUNO_ANO + (codDuracao != null ? "and cd_duracao =? ) t ) t" : " ) t ) t");
			
			prepStat = conn.prepareStatement(query);
			int nPos = 1;
			// The first three bindings feed ITEM_CONT_VALIDO, and the next three repeat the same
			// values for valor_item_cont. A null aggravation year is sent as 0 to both.
			prepStat.setString(nPos++, codLectivo);
			prepStat.setLong(nPos++, codAluno);
			if (anoAgrav == null)
				prepStat.setInt(nPos++, 0);
			else
				prepStat.setInt(nPos++, anoAgrav);
			prepStat.setString(nPos++, codLectivo);
			prepStat.setLong(nPos++, codAluno);
			if (anoAgrav == null)
				prepStat.setInt(nPos++, 0);
			else
				prepStat.setInt(nPos++, anoAgrav);

			prepStat.setInt(nPos++, codCurso);
			prepStat.setInt(nPos++, codPlano);

			if (codRamo == null)
				prepStat.setInt(nPos++, 0);
			else
				prepStat.setInt(nPos++, codRamo);

			prepStat.setInt(nPos++, codAsCur);
			// tipoAplicacao is always bound because the base query always ends with the type
			// filter.
			prepStat.setString(nPos++, tipoAplicacao);
			if (codDuracao != null)
				prepStat.setString(nPos++, codDuracao);

			ResultSet resSet = prepStat.executeQuery();
			res = (ArrayList<ControloItemsData>) curListRowsData(resSet,
					DATA_OBJECT_CLASS);

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}

		return res;
	}

	@Override
	public ControloItemsData findValorItemAluno(String cdLectivo,
			String cdDuracao, Long cdAluno, Boolean usePreInscricoes,
			Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdASCur,
			Integer cdItem, Integer cdIndex, String language) throws SQLException {
		
		ControloItemsData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		int npos = 1;
		
		try {			
			
			conn = SigesNetDataUtil.getSigesConnection();
			String lang = language!=null?language.toUpperCase():"PT";
			// Replaces both '#LANGUAGE#' literals in the select list, so lang fills the first two
			// positions.
			prepStat = conn.prepareStatement(
					this.Q_FIND_VALOR_ITEM_ALUNO.replace("'#LANGUAGE#'","?"));			
			
			prepStat.setString(npos++, lang);
			prepStat.setString(npos++, lang);
			prepStat.setString(npos++, cdLectivo);
			// The same duration is bound twice: once as an argument to valor_item_cont and again
			// at position 12 as the I.CD_DURACAO filter.
			prepStat.setString(npos++, cdDuracao);
			prepStat.setLong(npos++, cdAluno);
			// The Boolean is unboxed to produce the 'S' or 'N' flag, so it must not be null.
			prepStat.setString(npos++, usePreInscricoes ? "S" : "N");
			prepStat.setInt(npos++, cdCurso);
			prepStat.setInt(npos++, cdPlano);
			prepStat.setInt(npos++, cdRamo);
			prepStat.setInt(npos++, cdASCur);
			prepStat.setInt(npos++, cdItem);
			prepStat.setString(npos++, cdDuracao);
			prepStat.setInt(npos++, cdIndex);
			
			ResultSet resSet = prepStat.executeQuery();
			
           // Only the first row is mapped into the result, and null is returned when nothing
           // matches.
           if (resSet.next()) 
				res = (ControloItemsData) curRowData(resSet, DATA_OBJECT_CLASS);		
           
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}

	@Override
	@Deprecated
	public ControloItemsData validarItemsAnoPer(String codLectivo,
			String codDuracao, Integer codCurso, Integer codPlano, Integer codRamo, Long codAluno, 
			Integer codAsCur, Integer anoAgrav, String tipoAplicacao) throws SQLException{
		
		ControloItemsData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		 
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			// Bindings follow the statement text: the select-list values come first, and the
			// where-clause filters follow from position 4.
			prepStat = conn.prepareStatement(F_VALIDAR_ITEMS);
			prepStat.setString(1, codLectivo);
			prepStat.setLong(2, codAluno);
			if (anoAgrav == null) prepStat.setInt(3, 0);
			else prepStat.setInt(3, anoAgrav);
			prepStat.setInt(4, codCurso);
			prepStat.setInt(5, codPlano);
			if (codRamo == null) prepStat.setInt(6, 0);
			else prepStat.setInt(6, codRamo);
			prepStat.setInt(7, codAsCur);
			prepStat.setString(8, codDuracao);
			prepStat.setString(9,tipoAplicacao);
			
			ResultSet resSet = prepStat.executeQuery();
			
           // If no item row matches, res stays null and the method returns null.
           if (resSet.next()) 
				res = (ControloItemsData) curRowData(resSet, DATA_OBJECT_CLASS);		
           
		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if (conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return res;
	}



}
