package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/**
 * Manipula	os dados de uma listagem de Pre	Historico (Oracle)
 */
public class	PreHistoricoOracleHome extends PreHistoricoHome
{
	/** Query base */
	private static final String QUERY_BASE = "SELECT " + 
											"t.cd_lectivo AS CdLectivo, " +
											"t.cd_curso AS CdCurso, " + 
											"t.cd_aluno AS CdAluno, " +
											"t.cd_a_s_cur AS CdAnoSemestreCurso, " + 
											"t.cd_plano AS CdPlano, " +
											"t.cd_ramo AS CdRamo, " +
											"t.cd_acesso AS CdAcesso, " +
											"t.ciclo AS Ciclo, " +
											"t.cd_local AS CdLocal, " +
											"t.cd_regime AS CdRegime, " +
											"t.cd_pespecial AS CdPlanoEspecial, " +
											"c.nm_curso AS DsCurso, " +
											"cse.p_manu_cse.DEVOLVE_NM_PLANO(t.cd_curso, t.cd_plano) AS DsPlano, " + 
											"cse.p_manu_cse.DEVOLVE_NM_ramo(t.cd_curso, t.cd_plano,t.cd_ramo) AS DsRamo, " +
											"c.cd_instituic CdInstitui, c.cd_per_ins CdPeriocidade, " +
				                            "SIGES.P_CALC.DEVOLVE_DS_INSTITUIC(c.cd_instituic) AS DsInstitui, " + 
											"SIGES.P_CALC.DEVOLVE_DS_INST_ABR(C.CD_INSTITUIC) AS DsInstituicaoAbrev, "+
											"t.cd_reg_estudo AS CdRegimeEstudo, t.RECOLHA_BOLSA AS RecolhaBolsa from sia_optico.t_pre_histalun t, cse.t_cursos c ";

	/** Where by aluno, curso e ano lectivo */
	public static	String WHERE_BY_ALUNO_ANOLECTIVO =	" t.cd_curso = c.cd_curso and t.cd_aluno = ? AND t.cd_curso = ? AND t.cd_lectivo = ? ";

	/** Instância singleton	*/
	private static PreHistoricoOracleHome instance = null;
	
	/** Query auxiliar. calcular o n.de anos lectivos entre o ano lectivo introduzido e o anterior (em que houve matricula) */
	private static String Q_DIF_ANOS_LECTIVOS = " select count(*) AS ANOS " +
												"\t\t from cse.t_tblectivo " +
												"\t\t where cd_lectivo < ? " +
												"\t\t and cd_lectivo > (  select max(cd_lectivo) from histalun where cd_lectivo < ? and cd_curso = ? and cd_aluno = ? ) ";

	/**
	 * Método de acesso à Instância
	 * @return A instancia da Home de pré-histórico
	 */
	public static synchronized PreHistoricoOracleHome	getHome()
	{
		if (instance == null) {
			synchronized(PreHistoricoOracleHome.class) {
				if (instance == null) {
					synchronized(PreHistoricoOracleHome.class) {			
						instance = new PreHistoricoOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/**
	 * Devolve o pré-histórico de um aluno num curso e ano lectivo
	 * @param cdAluno o cd do aluno
	 * @param cdCurso o cd do curso
	 * @param cdLectivo o ano lectivo
	 * @return o pré-histórico, ou null se não existir
	 * @throws SQLException
	 */
	public PreHistoricoData findPreHistoricoById(Long cdAluno, Integer cdCurso, String cdLectivo)
	throws SQLException
	{
		PreHistoricoData res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try
		{
			String query = QUERY_BASE + " WHERE " + WHERE_BY_ALUNO_ANOLECTIVO;
			conn = SigesNetDataUtil.getSigesConnection();
			int i = 1;
			prepStat = conn.prepareStatement(query);
			// preenche os parametros
			prepStat.setLong(i++, cdAluno.longValue());
			prepStat.setInt(i++, cdCurso.intValue());
			prepStat.setString(i++, cdLectivo);

			ResultSet resSet = prepStat.executeQuery();
			// cria o pré-histórico a partir dos resultados
			if (resSet.next())
				res = (PreHistoricoData)curRowData(resSet,DATA_OBJECT_CLASS);

		}
		finally
		{
			try { prepStat.close(); } catch(Throwable th) { }
			try { conn.close(); } catch(Throwable th) { }
		}
		return res;
	}

	/**
	 * Obtém a quantidade de anos que o aluno ficou sem inscrição no curso
	 * @param anoLectivo o ano lectivo actual 
	 * @param cdCurso o curso do aluno
	 * @param cdAluno o aluno
	 * @return n.o anos que aluno ficou sem inscrição
	 * @throws SQLException
	 */
	public Integer obtainAnosInterrupcao(String anoLectivo, Integer cdCurso, Long cdAluno) throws SQLException  
	{
		Integer res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try
		{
			String query = Q_DIF_ANOS_LECTIVOS;
			conn = SigesNetDataUtil.getSigesConnection();
			int i = 1;
			prepStat = conn.prepareStatement(query);
			// preenche parametros
			prepStat.setString(i++, anoLectivo);
			prepStat.setString(i++, anoLectivo);
			prepStat.setInt(i++, cdCurso);
			prepStat.setLong(i++, cdAluno);

			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = resSet.getInt(1);

		}
		finally
		{
			try { prepStat.close(); } catch(Throwable th) { }
			try { conn.close(); } catch(Throwable th) { }
		}
		return res;
	}

}
