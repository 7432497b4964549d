/*
 * Reads and updates pauta rows in an Oracle schema and maps query rows to PautaData through the
 * curRowData and curListRowsData helpers inherited from PautaHome. Three finder methods form a
 * drill-down: disciplines for a docente, then turmas for one discipline, then evaluation periods
 * for one turma. All three pass a base SELECT to processQueryOfPauta, which appends optional
 * filters and binds their values in the same order. Other methods call PL/SQL functions for a
 * single value or set cd_lancada. Each method opens and closes its own connection from
 * SigesNetDataUtil, so calls share no state beyond the singleton reference.
 */
package model.lnd.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.lnd.PautaData;

/**
 * Relies on PautaHome for DATA_OBJECT_CLASS and the row-mapping helpers, so result columns are
 * aliased (CodPauta, DescDiscip, ...) to suit that mapping.
 */
public class PautaOracleHome extends PautaHome
{
	/**
	 * Anonymous PL/SQL block; the caller binds the function result as parameter 1 and the single
	 * input as parameter 2.
	 */
	private static final String F_OBTEM_LOCAISEXAME = 
		"begin :res:=lnd.p_manu_lnd.devolve_ds_locais_exame(?); end;";
	/**
	 * Same block shape as F_OBTEM_LOCAISEXAME: result at position 1, pauta code at position 2.
	 */
	private static final String PODE_LANCAR_PAUTA = 
		"BEGIN " +
			":RES:=LND.P_MANU_LND.VERIFICA_STATUS_EPOCA(?); " +
		"END;";
	// Tabelas de funcao do docente na turma
	private static final String FROM_FUNC_DOC = " ,CSD.T_DOC_TURMA  TDT, CSD.T_TBFUNCAO_DOC TBFUNC ";
	// Apenas pautas de docentes cuja funcao tem acesso ao lancamento de notas
	private static final String A_WHERE_FUNC_DOC = 
				" AND TDT.CD_DOCENTE = P.CD_DOCENTE " +
				" AND TDT.CD_LECTIVO = P.CD_LECTIVO   " +
				" AND TDT.CD_DURACAO = P.CD_DURACAO " +
				" AND TDT.CD_TURMA = NVL(P.CD_TURMA, TDT.CD_TURMA) " +
				" AND TDT.CD_FUNCAO_DOC = TBFUNC.CD_FUNCAO_DOC " +
				" AND TBFUNC.CD_ACESSO_LND = 'S'" +
				" AND TDT.CD_DISCIP  = P.CD_DISCIP ";
	/**
	 * Evaluation-period level of the drill-down, one row per pauta of a turma. e and e1 are
	 * outer-joined, and e1 always looks up evaluation 99 of the inscription group. In each decode,
	 * a null cd_publica (no match) or 'S' keeps the row, while 'N' requires p.cd_pauta = -1 and so
	 * drops it.
	 */
	private static final String Q_SELECT_EPOCAS = 
			"select distinct " + 
				"p.cd_pauta CodPauta, " +
				"p.cd_mostra_melhorias CodMostraMelhorias, " +
				"p.cd_lancada CodPautaLancada, " +
				"p.cd_avalia CodAvalia, " + 
				"p.dt_avalia DtAvalia, " + 	
				"p.cd_gru_ava CodGruAva, " +
				"e.ds_avalia DescGruAva, " +
				"p.cd_ins_gru_ava CodInsGruAva, " +
				"e1.ds_avalia DescInsGruAva, " +
				"p.cd_docente CodDocente, " + 
				"ind.nm_completo NmDocente, " + 		
				"p.cd_local CodLocalExame, " +
				"lnd.p_manu_lnd.devolve_ds_locais_exame(p.cd_local) descLocalExame " +
			"from lnd.t_pautas p, " +
				"cse.t_turma t, " + 
				"cse.t_tbdiscip d, " +
				"siges.t_individuo ind, " +
				"csp.t_funcionarios f, " + 
				"cse.t_tbepoava e, " +
				"cse.t_tbepoava e1 " + 
				 FROM_FUNC_DOC +
			"where " + 
				"f.cd_funcionario = p.cd_docente " + 
				"and p.cd_lectivo = t.cd_lectivo " + 
				"and e1.cd_gru_ava(+)= p.cd_ins_gru_ava " + 
				"and e1.cd_avalia(+) = 99 " + 
				"and e.cd_gru_ava(+) = p.cd_gru_ava " +  
				"and e.cd_avalia(+) = p.cd_avalia " +
				"and p.cd_pauta = decode(e.cd_publica, null, p.cd_pauta, 'S', p.cd_pauta, 'N', -1) " + 
				"and p.cd_pauta = decode(e1.cd_publica, null, p.cd_pauta, 'S', p.cd_pauta, 'N', -1) " + 
				"and p.cd_duracao = t.cd_duracao " +
				"and p.cd_discip = t.cd_discip " +	
				"and nvl(p.cd_turma,t.cd_turma) = t.cd_turma " + 
				"AND p.CD_DISCIP = d.CD_DISCIP " +
				"AND d.cd_publico='S' " + 
				"AND ind.id_individuo = f.id_individuo " + 
				"and trunc(p.dt_disponivel) <= trunc(sysdate) " +
				"and nvl(trunc(p.dt_exp_cons),trunc(sysdate)) >= trunc(sysdate) " +
				 A_WHERE_FUNC_DOC;
	/**
	 * Discipline level: distinct lectivo/discipline pairs of public disciplines. It is one of only
	 * two base queries that alias cse.t_tbdiscip as d, so A_WHERE_DEPART can only be appended to
	 * this one or Q_FIND_BASE.
	 */
	private static final String Q_SELECT_DISCIP = 
			"select distinct " + 
				"p.cd_lectivo CodLectivo, " + 
				"p.cd_discip CodDiscip, " +
				"cse.p_manu_cse.devolve_ds_discip(p.cd_discip) DescDiscip " +
				 "from lnd.t_pautas p, cse.t_tbdiscip d " +
				 FROM_FUNC_DOC + 
			"where " + 
				" p.cd_discip = d.cd_discip " + 
				"AND d.cd_publico='S' " +	 
				"and trunc(p.dt_disponivel) <= trunc(sysdate) " +
				"and nvl(trunc(p.dt_exp_cons),trunc(sysdate)) >= trunc(sysdate) " +
				 A_WHERE_FUNC_DOC;
	private static final String Q_SELECT_TURMAS = 
			"select distinct " + 
				"p.cd_lectivo CodLectivo, " + 
				"p.cd_duracao CodDuracao, " + 
				"p.cd_discip CodDiscip, " +
				"NVL(p.cd_turma,'Todas') CodTurma, " +
				"nvl(to_char(p.cd_curso),'Todos') CodCursoPauta, " +
				"nvl(cse.p_manu_cse.devolve_nm_curso(p.cd_curso),'Todos') DescCursoPauta " +
			"from lnd.t_pautas p, cse.t_turma t "  +
				 FROM_FUNC_DOC +
			"where " +
				"p.cd_lectivo = t.cd_lectivo " + 
				"and p.cd_duracao = t.cd_duracao " +
				"and p.cd_discip = t.cd_discip " +	
				"and nvl(p.cd_turma,t.cd_turma) = t.cd_turma " +
				"and trunc(p.dt_disponivel) <= trunc(sysdate) " +
				"and nvl(trunc(p.dt_exp_cons),trunc(sysdate)) >= trunc(sysdate) " +
				 A_WHERE_FUNC_DOC;
	/**
	 * Column list only, with no FROM clause; Q_FIND_BASE completes it. Dates come back as
	 * dd-mm-yyyy text rather than date values.
	 */
	private static final String 
	Q_BASE = "select distinct " + 
					"p.cd_pauta CodPauta, " +
					"p.cd_discip CodDiscip, " +
					"cse.p_manu_cse.devolve_ds_discip(p.cd_discip) DescDiscip, " +
					"p.cd_lectivo CodLectivo, " + 
					"p.cd_turma CodTurma, " +
					"t.cd_curso CodCursoTurma, " +
					"cse.p_manu_cse.devolve_nm_curso(t.cd_curso) DescCursoTurma, " +
					"p.cd_curso CodCursoPauta, " + 
					"cse.p_manu_cse.devolve_nm_curso(p.cd_curso) DescCursoPauta, " +
					"p.cd_gru_ava CodGruAva, " +
					"e.ds_avalia DescGruAva, " +
					"p.cd_avalia CodAvalia, " + 
					"to_char(p.dt_avalia,'dd-mm-yyyy') DtAvalia, " + 	
					"p.cd_ins_gru_ava CodInsGruAva, " +
					"cse.p_manu_cse.devolve_ds_avalia_ava(p.cd_ins_gru_ava,p.cd_avalia) DescInsGruAva, " +
					"p.cd_local CodLocalExame, " +
					"lnd.p_manu_lnd.devolve_ds_locais_exame(p.cd_local) descLocalExame, " +
					"p.cd_docente CodDocente, " + 
					"ind.nm_completo NmDocente, " + 
					"p.cd_duracao CodDuracao, " + 
					"p.cd_mostra_melhorias CodMostraMelhorias, " +
					"e.cd_melhoria CdMelhoria, " +
					"p.cd_lancada CodPautaLancada, " + 
					"to_char(p.dt_importacao, 'dd-MM-yyyy') DtImportacao, " +
					"to_char(p.dt_expiracao, 'dd-MM-yyyy') DtExpiracao, " +
					"to_char(p.dt_disponivel, 'dd-MM-yyyy') DtDisponivel, " +
					"to_char(p.DT_LANC_NOTAS, 'dd-MM-yyyy') DatLancNotas," +
					"MANU_LND.CODIGO_PAUTA_LST(ENCRIPTAR.CODIGO_SEG_PAUTA(P.CD_PAUTA)) AS CodigoSegPautaFmt," +
					"ENCRIPTAR.CODIGO_SEG_PAUTA(P.CD_PAUTA) AS CodigoSegPauta";
	/**
	 * Each optional filter below, except A_WHERE_DATA, holds exactly one placeholder, and
	 * processQueryOfPauta binds one value per fragment it appends.
	 */
	private static final String A_WHERE_DOCENTE = " and p.cd_docente = ?";
	private static final String A_WHERE_LECTIVO = " and p.cd_lectivo = ?";
	private static final String A_WHERE_DEPART = " and d.cd_depart = ?";
	private static final String A_WHERE_DISCIP = " and p.cd_discip = ?";
	private static final String A_WHERE_TURMA = " and p.cd_turma = ?";
	private static final String A_WHERE_DURACAO = " and p.cd_duracao = ?";
	/**
	 * Still a single placeholder: it matches the given duration and also annual ('A') pautas.
	 */
	private static final String A_WHERE_DURACAO_ANUAL = " and (p.cd_duracao = ? or p.cd_duracao = 'A')";
	/**
	 * Keeps pautas already available (dt_disponivel today or earlier) whose dt_exp_cons is null or
	 * not yet past, comparing whole days.
	 */
	private static final String A_WHERE_DATA = 
				" and trunc(p.dt_disponivel) <= trunc(sysdate) " +
				"and nvl(trunc(p.dt_exp_cons),trunc(sysdate)) >= trunc(sysdate) ";
	private static final String A_WHERE_PAUTA = " and p.cd_pauta = ?";
	/**
	 * Filters on p.cd_curso, the pauta's course, not the turma's course.
	 */
	private static final String A_WHERE_CURSOTURMA = " and p.cd_curso = ?";
	private static final String A_WHERE_PAUTALANCADA = " and p.cd_lancada = ?";
	/**
	 * Orders by column aliases, so it only fits queries that select CodTurma and CodCursoPauta,
	 * i.e. Q_SELECT_TURMAS.
	 */
	private static final String ORDER_BY_TURMA = " order by CodTurma, CodCursoPauta ";
	private static final String ORDER_BY_EPOCA = " order by p.cd_gru_ava, p.cd_avalia ";
	private static final String ORDER_BY_DISCIP = " order by p.cd_discip ";
	/**
	 * Full query for a single pauta. It ends with A_WHERE_FUNC_DOC, so an appended " and ..."
	 * fragment stays valid SQL.
	 */
	private static final String Q_FIND_BASE = Q_BASE +
			" from lnd.t_pautas p, cse.t_turma t, cse.t_tbdiscip d,siges.t_individuo ind, csp.t_funcionarios f , cse.t_tbepoava e " +
				FROM_FUNC_DOC +
			"  where  ind.id_individuo = f.id_individuo " +
				"and  f.cd_funcionario = p.cd_docente " +
				"and p.cd_lectivo = t.cd_lectivo  " +
				"and p.cd_duracao = t.cd_duracao " +
				"and p.cd_discip = t.cd_discip " +
				"and nvl(p.cd_turma,t.cd_turma) = t.cd_turma  " +
				"and e.cd_gru_ava(+) = p.cd_gru_ava " +
				"and e.cd_avalia(+) = p.cd_avalia  " +
				"and p.cd_pauta = decode(e.cd_publica, null, p.cd_pauta, 'S', p.cd_pauta, 'N', -1)  " +
				"and p.cd_discip = d.cd_discip  " +
				"AND d.cd_publico='S' " +
				A_WHERE_DATA +
				A_WHERE_FUNC_DOC;
	/**
	 * The first placeholder is the new cd_lancada value and the second is the pauta code.
	 */
	private static final String UPDATE_LANCADA = 
		" update lnd.t_pautas set cd_lancada = ? where cd_pauta = ? ";
	
	//	Metodo Singleton
	private static PautaOracleHome instance = null;
	
	/**
	 * Creates the instance lazily on the first call and returns the same object afterwards. The
	 * instance keeps no per-call state.
	 */
	public static synchronized PautaOracleHome getHome()
	{
		if (instance == null)
		{
			synchronized (PautaOracleHome.class)
			{
				if (instance == null)
				{
					synchronized (PautaOracleHome.class)
					{
						instance = new PautaOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Returns whatever the PL/SQL function yields, which can be null. A null codLocalExame throws
	 * NullPointerException at intValue before anything runs.
	 */
	public String findDescLocalExame(Integer codLocalExame) throws SQLException
	{
		String res = "";
		Connection conn = null;
		CallableStatement callStat = null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			callStat = conn.prepareCall(F_OBTEM_LOCAISEXAME);
			// Must be registered before execute so getString(1) can read the function result.
			callStat.registerOutParameter(1, Types.VARCHAR);
			callStat.setInt(2, codLocalExame.intValue());
			callStat.execute();
			res = callStat.getString(1);
		}
		finally
		{
			// Close failures are swallowed so they cannot replace an exception from the call
			// itself. The statement is closed before its connection.
			try {
				if (callStat!=null) callStat.close();
			} catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			 }
			catch (Throwable e) {}
		}
		return res;
	}
	
	/**
	 * First drill-down level. It is the only finder that passes a department, which is valid
	 * because Q_SELECT_DISCIP joins d. Turma and course stay unfiltered.
	 */
	public ArrayList<PautaData> findPautaByDocente(String codDocente, 
													String codLectivo, 
													String codDuracao, 
													String codDepartamento, 
													String cdPautaLancada) throws SQLException
	{
		return processQueryOfPauta(codDocente,
									codLectivo,
									codDuracao,
									codDepartamento,
									null,
									null,
									null,
									cdPautaLancada,
									Q_SELECT_DISCIP,
									ORDER_BY_DISCIP);
	}
	
	/** 
	 * Retorna a lista de turmas associadas a um docente/lectivo/disciplina
	 * @param codDocente
	 * @param codLectivo
	 * @param codDuracao
	 * @param codDiscip
	 * @param cdPautaLancada
	 * @return lista de dados da pauta
	 * @throws SQLException
	 */
	public ArrayList<PautaData> findPautaByDocenteDiscip(String codDocente, 
															String codLectivo, 
															String codDuracao, 
															String codDiscip, 
															String cdPautaLancada) throws SQLException
	{
		// Turma is left null so every turma of the discipline is listed; Q_SELECT_TURMAS has no
		// alias d, so the department must stay null here.
		return processQueryOfPauta(codDocente, 
								   codLectivo, 
								   codDuracao, 
								   null, 
								   codDiscip, 
								   null, 
								   null,
								   cdPautaLancada,
								   Q_SELECT_TURMAS, 
								   ORDER_BY_TURMA);
	}
	
	/**
	 * The most specific level: codCursoPauta is matched against p.cd_curso, and results are
	 * ordered by evaluation group then evaluation.
	 */
	public ArrayList<PautaData> findPautaByDocenteDiscipTurma(String codDocente, 
																String codLectivo, 
																String codDuracao, 
																String codDiscip, 
																String codTurma, 
																String codCursoPauta, 
																String cdPautaLancada) throws SQLException
	{
		return processQueryOfPauta(codDocente, 
									codLectivo, 
									codDuracao, 
									null, 
									codDiscip, 
									codTurma,
									codCursoPauta,
									cdPautaLancada,
									Q_SELECT_EPOCAS, 
									ORDER_BY_EPOCA);
	}
	
	
	
	/**
	 * Returns the first matching row, or null when none match. The ResultSet is not closed
	 * directly, but closing its statement closes it under JDBC rules.
	 */
	public PautaData findPautaByID(String codPauta) throws SQLException
	{
		PautaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_BASE);
			// A_WHERE_PAUTA holds the query's only placeholder, hence index 1 below.
			query.append(A_WHERE_PAUTA);
			prepStat = conn.prepareStatement(query.toString());
			prepStat.setString(1, codPauta);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
			{
				res = (PautaData)curRowData(resSet, DATA_OBJECT_CLASS);
			}
		}
		finally
		{
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			 }
			catch (Throwable e) {}
		}
		return res;
	}
	
	/**
	 * True only when VERIFICA_STATUS_EPOCA returns exactly "N". A null result throws
	 * NullPointerException at equals, and so does a null codPauta at intValue.
	 */
	public boolean podeLancarPauta(Integer codPauta) throws SQLException
	{
		boolean res = false;
		Connection conn = null;
		CallableStatement callStat = null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			callStat = conn.prepareCall(PODE_LANCAR_PAUTA);
			callStat.registerOutParameter(1, Types.VARCHAR);
			callStat.setInt(2, codPauta.intValue());
			callStat.execute();
			// Pode lancar quando o estado devolvido e "N"
			res = callStat.getString(1).equals("N");
		}
		finally
		{
			try {
				if (callStat!=null) callStat.close();
			} catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			 }
			catch (Throwable e) {}
		}
		return res;
	}
	
	/**
	 * Processa uma querie pela prepared statement e all parametros recebidos como argumentos
	 * @param codDocente
	 * @param codLectivo
	 * @param codDuracao
	 * @param codDepartamento
	 * @param codDiscip
	 * @param codTurma
	 * @param codCursoPauta
	 * @param cdPautaLancada
	 * @param queryStr a instrucao sql base
	 * @param orderBy clausula order by
	 * @return lista de dados da pauta
	 * @throws SQLException
	 */
	private ArrayList<PautaData> processQueryOfPauta(String codDocente, 
														String codLectivo, 
														String codDuracao, 
														String codDepartamento, 
														String codDiscip, 
														String codTurma, 
														String codCursoPauta, 
														String cdPautaLancada, 
														String queryStr, 
														String orderBy) throws SQLException
	{
		// Stays null only if an exception is thrown, in which case nothing is returned.
		ArrayList<PautaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(queryStr);
			// Null and empty string both mean "no filter" for every argument.
			if (codDocente!=null && !codDocente.equals(""))
				query.append(A_WHERE_DOCENTE);
			if (codLectivo!=null && !codLectivo.equals(""))
				query.append(A_WHERE_LECTIVO);
			// The else belongs to the inner if, so an empty duration appends nothing. Example:
			// "S1" appends A_WHERE_DURACAO_ANUAL and matches S1 or A, while "A" appends
			// A_WHERE_DURACAO and matches only A.
			if (codDuracao!=null && !codDuracao.equals(""))
				// duracoes nao anuais incluem tambem as pautas anuais
				 if (!codDuracao.equalsIgnoreCase("A"))
					query.append(A_WHERE_DURACAO_ANUAL);
				else query.append(A_WHERE_DURACAO);
			if (codDepartamento!=null && !codDepartamento.equals(""))
				query.append(A_WHERE_DEPART);
			if (codDiscip!=null && !codDiscip.equals(""))
				query.append(A_WHERE_DISCIP);
			if (codTurma!=null && !codTurma.equals(""))
				query.append(A_WHERE_TURMA);
			if (codCursoPauta!=null && !codCursoPauta.equals(""))
				query.append(A_WHERE_CURSOTURMA);
			if (cdPautaLancada!=null && !cdPautaLancada.equals(""))
				query.append(A_WHERE_PAUTALANCADA);
			// Appended after every filter; each filter starts with " and", so the base query must
			// already end inside a where clause, as all three do.
			query.append(orderBy);
			prepStat = conn.prepareStatement(query.toString());
			// The checks below must mirror the append order above exactly, or values go to the
			// wrong placeholders. Example: docente and discipline only give docente at 1 and
			// discipline at 2.
			int pos = 1;
			if (codDocente!=null && !codDocente.equals(""))
				prepStat.setString(pos++, codDocente);
			if (codLectivo!=null && !codLectivo.equals(""))
				prepStat.setString(pos++, codLectivo);
			// Either duration fragment takes one value, so the same bind serves both branches.
			if (codDuracao!=null && !codDuracao.equals(""))
				prepStat.setString(pos++, codDuracao);
			if (codDepartamento!=null && !codDepartamento.equals(""))
				prepStat.setString(pos++, codDepartamento);
			if (codDiscip!=null && !codDiscip.equals(""))
				prepStat.setString(pos++, codDiscip);	
			if (codTurma!=null && !codTurma.equals(""))
				prepStat.setString(pos++, codTurma);
			if (codCursoPauta!=null && !codCursoPauta.equals(""))
				prepStat.setString(pos++, codCursoPauta);
			if (cdPautaLancada!=null && !cdPautaLancada.equals(""))
				prepStat.setString(pos++, cdPautaLancada);
			ResultSet resSet = prepStat.executeQuery();
			// Maps every row to DATA_OBJECT_CLASS; an empty result set yields whatever list the
			// helper builds for no rows.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally
		{
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			 }
			catch (Throwable e) {}
		}
		return res;
	}
	
	/**
	 * Sets cd_lancada to 'S'. It does not check podeLancarPauta first, and an unknown code updates
	 * no rows without error. No commit is issued here, so the change depends on the connection's
	 * auto-commit setting.
	 */
	public void updateLancarPauta(String codPauta) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		try
		{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(UPDATE_LANCADA);
			prepStat.setString(1, "S");
			prepStat.setString(2, codPauta);
			prepStat.execute();
		}
		finally
		{
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			} 
			catch (Throwable e) {}
		}
	}
}
