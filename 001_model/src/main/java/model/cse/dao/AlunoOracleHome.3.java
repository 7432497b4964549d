package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OracleUtilDBFunctions;
import util.sql.UtilDBFunctions;

public class AlunoOracleHome extends AlunoHome {

	private static UtilDBFunctions dbUtil = OracleUtilDBFunctions
			.getInstance();

	// Fragmentos usados para montar os updates de dados do aluno
	private static final String Q_UPDATE_ALL_MORADA = "ds_morada =?";
	private static final String Q_UPDATE_ALL_MORADA_CORREIO = " MORADA_CORREIO = ?";
	private static final String Q_UPDATE_ALL_MORADA_FR = "DS_MORADA_2 =?";
	private static final String Q_UPDATE_ALL_NACIONALIDADE = "CD_NACIONA  =?";
	private static final String Q_UPDATE_ALL_NATURALIDADE = "cd_natural =?";
	private static final String Q_UPDATE_ALL_NM_MAE = "NM_MAE  =?";
	private static final String Q_UPDATE_ALL_NM_PAI = "NM_PAI =?";
	private static final String Q_UPDATE_ALL_NR_BI = "IDENTIFICACAO  =?";
	private static final String Q_UPDATE_ALL_NR_CAND_ENS_SUP = "NR_CAND_ENS_SUP =?";
	private static final String Q_UPDATE_ALL_NR_CONTRIBUINTE = "NR_CONTRIBUINTE  =?";
	private static final String Q_UPDATE_ALL_NR_RET_SECUNDARIO = "NR_RET_ENS_SEC =?";
	private static final String Q_UPDATE_ALL_NR_SEG_SOCIAL = "NR_SEG_SOCIAL =?";
	private static final String Q_UPDATE_ALL_SUB_COD_POSTAL = "cd_subpos =?";
	private static final String Q_UPDATE_ALL_SUB_COD_POSTAL_FR = "CD_SUBPOS_2=?";
	private static final String Q_UPDATE_ALL_TELEFONE = "NR_TELEFONE =?";
	private static final String Q_UPDATE_ALL_TELEFONE_FR = "NR_TELEFONE_2 =?";
	private static final String Q_UPDATE_ALL_TELEMOVEL = "NR_TELEMOVEL =?";
	private static final String Q_UPDATE_CONTACTOS = " update SIGES.T_INDIVIDUO  \tset\tDS_MORADA = ?  \t,EMAIL  =?  \t,NR_TELEFONE =?  \t,NR_TELEMOVEL =?  \t,DS_MORADA_2 =?  \t,NR_TELEFONE_2 =?  \t,cd_postal =?  \t,CD_POSTAL_2 =?  \t,cd_subpos =?  \t,CD_SUBPOS_2  =? \tWHERE ID_INDIVIDUO in\t \t(SELECT ID_INDIVIDUO  \tFROM CSE.T_ALUNOS \tWHERE CD_CURSO = ? and  CD_ALUNO = ? ) ";
	private static final String Q_UPDATE_ESTADO_FOTOGRAFIA = "UPDATE SIGES.T_FOTOGRAFIAS SET ESTADO=? WHERE ID =  ?";
	private static final String Q_UPDATE_FOTOGRAFIA_PENDENTE_DATA = "UPDATE SIGES.T_FOTOGRAFIAS SET DATA=SYSDATE WHERE ID=?";

	private final static String Q_UPDATE_INFORMACOES = " update cse.t_alunos set"
			+ "\tAUTORIZA_PUB =?"
			+ " where cd_curso = ? and   cd_aluno = ?";

	private static final String Q_WHERE_CURSO_ALUNO = ") WHERE  CDCURSO=?  AND CDALUNO = ?";
	private static final String Q_WHERE_DT_PEDIDO_BETWEEN = " trunc(rn.DT_PEDIDO) BETWEEN ? AND ? ";
	private static final String QUERY_CD_DISCIPLINA = "  AND IEX.Cd_Discip = ? /** CodigoDisciplina */ ";
	private static final String QUERY_CODIGO_ALUNO_A = "  AND IEX.cd_aluno <= ? /** codigoAlunoA */ ";
	private static final String QUERY_CODIGO_ALUNO_DE = " AND IEX.cd_aluno >= ? /** codigoAlunoDe */";
	private static final String SITUACAO = "#situacao#";
	private static final String U_ALUNO_TESTING_PROTEGIDO_FOOTER = "  WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;    IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'S'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      END; ";
	private static final String U_ALUNO_TESTING_PROTEGIDO_HEADER = "DECLARE   SCD_CURSO CSE.T_ALUNOS.CD_CURSO%TYPE := ?;   NCD_ALUNO CSE.T_ALUNOS.CD_ALUNO%TYPE := ?;   SPROTEGIDO  VARCHAR2(1); BEGIN   SELECT PROTEGIDO   INTO SPROTEGIDO   FROM CSE.T_ALUNOS   WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;      IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'N'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      UPDATE CSE.T_ALUNOS set ";
	private static final String UPDATE_PAIS_FISCAL = " UPDATE SIGES.T_INDIVIDUO  SET CD_PAIS_FISCAL = ?   WHERE ID_INDIVIDUO  IN (SELECT IND.ID_INDIVIDUO  FROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS ALU  WHERE IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO  AND ALU.CD_CURSO = ? AND ALU.CD_ALUNO = ?) ";
	private static final String UPDATE_SITUACAO_ALUNO = "UPDATE CSE.T_ALUNOS SET CD_SITUA_FIN = ? WHERE CD_ALUNO = ? AND CD_CURSO = ? ";
	private static final String WHERE_AVALIACAO = "AND IEX.CD_GRU_AVA = ?AND IEX.CD_AVALIA = ?";
	private static final String WHERE_CD_ALUNO = "AND A.CD_ALUNO = ?";
	private static final String WHERE_CD_ALUNO_CD_CURSO = " from cse.T_ALUNOS a ,  CSE.T_HIST_INGRESSO HI,  SIGES.T_INDIVIDUO I  where i.id_individuo = a.id_individuo  and a.id_aluno = hi.id_aluno  and a.cd_curso = ?  and a.cd_aluno = ? ";
	private static final String WHERE_CD_CURSO = "AND A.CD_CURSO = ? ";
	private static final String WHERE_CD_DURACAO = "AND IEX.CD_DURACAO = ?";
	private static final String WHERE_CD_STA_INSC_EXAM = "AND IEX.CD_STA_INSC_EXAM = ?";
	private static final String WHERE_PEDIDOSREVISAO = " (a.cd_aluno, a.cd_curso) IN (SELECT rn.cd_aluno, rn.cd_curso FROM web_cse.t_revisao_notas rn WHERE ";
	private static final String WHERE_PEDIDOSREVISAOESTADO = " rn.cd_estado = ? ";
	private static final String WHERE_PEDIDOSREVISAONAONOTAALTERADA = " rn.nr_nota_rev IS NULL ";
	private static final String WHERE_PEDIDOSREVISAONOTAALTERADA = " rn.nr_nota_rev IS NOT NULL ";
	private static final String WHERE_USERNAME = " and  A.USER_NETPA like ? and A.USER_NETPA_PASS like ?";
	private static final String WHERE_NM_ALUNO = "AND " + AlunoOracleHome.dbUtil.ignoreAcentsQuery("I.nm_completo");

	// Define as querys utilizadas para pedir as listas
	private final String Q_SITUACAO_ALUNO_FICHA = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A "
			+ " WHERE ";
	private final String Q_ESTADO_DADOS_ALUNO_FICHA = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I WHERE A.ID_INDIVIDUO = I.ID_INDIVIDUO AND";
	private final String Q_INSCRITO_DISCIP = "SELECT I.CD_CURSO AS CdCurso, I.CD_ALUNO AS CdAluno FROM CSE.T_INSCRI I WHERE CD_STATUS = 1 ";
	private final String Q_INSTITUICAO = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S' ";
	private final String Q_TIPO_ALUNO = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_TIPALUNO A"
			+ " WHERE CD_LECTIVO = '#ano_lectivo_actual#' AND CD_DURACAO = '#periodo_actual#' AND SYSDATE BETWEEN NVL(DT_INI_TIP,SYSDATE) AND NVL(DT_FIM_TIP,SYSDATE) AND A.CD_PUBLICO='S' ";
	private final String Q_SITUACAO_ALUNO_HISTORICO = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A"
			+ " WHERE CD_LECTIVO = '#ano_lectivo_actual#' AND CD_DURACAO = '#periodo_actual#' AND SYSDATE BETWEEN NVL(DT_INI_SIT,SYSDATE) AND NVL(DT_FIM_SIT,SYSDATE) AND A.CD_PUBLICO='S' ";


	private final String Q_SITUACAO_ALUNO_HISTORICO_PERIODO_ACTUAL = " SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
																	" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#'" +
																	" AND A.CD_DURACAO = '#periodo_actual#'#situacao# UNION  SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
																	" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#' AND A.CD_DURACAO IN   " +
																	"\t(SELECT CD_DURACAO  FROM CSE.T_TBPERIODOLECTIVO P WHERE  P.CD_LECTIVO = '#ano_lectivo_actual#' AND P.DT_FIM <= " +
																	"\t(SELECT P.DT_INICIO FROM CSE.T_TBPERIODOLECTIVO P WHERE " +
																	"\tP.CD_LECTIVO = '#ano_lectivo_actual#'" +
																		"\tAND P.CD_DURACAO = '#periodo_actual#' )) #situacao#";
	private final String Q_CURSO_GRAU = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S'  ";

	private final String Q_MATRICULADO_ANO_CUR = "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H "
			+ "WHERE CD_LECTIVO = '#ano_lectivo_actual#' AND CD_ACT_CSE = 'S' ";

	private final String Q_MATRICULADO_ANO_LEC = "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H "
			+ "WHERE CD_ACT_CSE = 'S' ";

	// Juros de mora em Divida
	private final String Q_ALUNOS_JUROS_MORA_DIVIDA =
		" SELECT cdCurso AS CdCurso, " +
		" cdAluno AS CdAluno FROM (\n" +
		"                SELECT  CC.CD_CURSO AS  cdCurso ,\n" +
		"                CC.CD_ALUNO AS  cdAluno ,\n" +
		"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'M','T', NULL , (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" +
		"                FROM CXA.T_CONTASCORRENTES CC\n" +
		"                WHERE CC.CC_TYPE = 'A'\n" +
		"                AND CC.CD_ESTADO = 'A'\n" +
		"        ) WHERE DIVIDA = 'S'";

	// Alunos com Emolumentos em Dia
	private final String Q_ALUNOS_EMOLUMENTOS_DIA =
		"   SELECT cdCurso AS CdCurso, " +
        " cdAluno AS CdAluno FROM (\n" +
        "                SELECT  A.CD_CURSO AS cdCurso ,\n" +
        "                A.CD_ALUNO AS cdAluno  ,\n" +
        "                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'E','T' , NULL, (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA)  ) AS DIVIDA\n" +
        "                FROM ALUNOS A\n" +
        "                WHERE A.SUSPENSO = 'N'\n" +
        "        ) WHERE DIVIDA = 'N'";
	// Alunos com Emolumentos em Divida
	private final String Q_ALUNOS_EMOLUMENTOS_DIVIDA =
		"   SELECT cdCurso AS CdCurso, " +
        " cdAluno AS CdAluno FROM (\n" +
					"                SELECT  CC.CD_CURSO AS cdCurso ,\n" +
					"                CC.CD_ALUNO AS cdAluno  ,\n" +
					"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'E','T', NULL, (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" +
					"                FROM CXA.T_CONTASCORRENTES CC\n" +
					"                WHERE CC.CC_TYPE = 'A'\n" +
					"                AND CC.CD_ESTADO = 'A'\n" +
					"        ) WHERE DIVIDA = 'S'";

	// Propinas em Dia
	private final String Q_PROPINAS_EM_DIA =
        " SELECT cdCurso AS CdCurso, " +
        " cdAluno AS CdAluno FROM (\n" +
		"                SELECT  A.CD_CURSO AS cdCurso ,\n" +
		"                A.CD_ALUNO AS cdAluno  ,\n" +
		"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'P','T','T'" +
        ",(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" +
		"                FROM ALUNOS A\n" +
		"                WHERE A.SUSPENSO = 'N'\n" +
		"        ) WHERE DIVIDA = 'N' ";

	// Alunos sem divida
	private final String Q_ALUNO_NAO_DEVEDOR =
        " SELECT cdCurso AS CdCurso, " +
        " cdAluno AS CdAluno FROM (\n" +
		"                SELECT  A.CD_CURSO AS cdCurso ,\n" +
		"                A.CD_ALUNO AS cdAluno  ,\n" +
		"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'T','X','A'" +
        ",(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" +
		"                FROM ALUNOS A\n" +
		"                WHERE A.SUSPENSO = 'N'\n" +
		"        ) WHERE DIVIDA = 'N' ";

	// Propinas em Divida
	private final String Q_PROPINAS_EM_DIVIDA =
		"   SELECT cdCurso AS CdCurso, " +
		" cdAluno AS CdAluno FROM (\n" +
		"                SELECT  CC.CD_CURSO AS cdCurso ,\n" +
		"                CC.CD_ALUNO AS cdAluno  ,\n" +
		"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'P','T','T'" +
		",(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA)) AS DIVIDA\n" +
		"                FROM CXA.T_CONTASCORRENTES CC\n" +
		"                WHERE CC.CC_TYPE = 'A'\n" +
		"                AND CC.CD_ESTADO = 'A'\n" +
		"        ) WHERE DIVIDA = 'S'";

	private static final String Q_USERS_BY_MAIL = " SELECT  A.CD_ALUNO AS CdAluno,  A.CD_CURSO AS CdCurso FROM CSE.T_ALUNOS A," +
					" SIGES.T_INDIVIDUO I  WHERE  A.ID_INDIVIDUO = I.ID_INDIVIDUO  AND  I.EMAIL = ? ";

    public static AlunoOracleHome getHome() {
		return instance;
	}

	private static String Q_UPDATE_ALL_ALUNO_DADOS = " update cse.t_alunos set ";
	private static String Q_UPDATE_ALL_HISTORICO_INGRESSO = " update cse.T_HIST_INGRESSO set ";
	private static String Q_UPDATE_ALL_INDIVIDUO = " update siges.t_individuo set ";

	private static AlunoOracleHome instance = new AlunoOracleHome();

	// UPDATE ALUNO
	private static final String U_USER_USERNAME = "USER_NETPA = ?,";
	private static final String U_USER_PASS = "USER_NETPA_PASS = ?,";


	@Override
	public boolean checkUser(Integer codCurso, Long codAluno, String dsPass)
			throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn
					.prepareStatement(" select count(*) from cse.t_alunos "
							+ " where cd_curso = ? and cd_aluno = ? and USER_NETPA_PASS = ? ");
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			prepStat.setString(3, dsPass);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				return resSet.getInt(1) == 1;
			} else {
				return false;
			}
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

	}

	@Override
	public Integer countAlunos(Integer curso, Long cdAluno, String nmAluno)
			throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = findAlunos(conn, curso, cdAluno, nmAluno, null, true);
			ResultSet result = prepStat.executeQuery();
			if (result.next()) {
				return result.getInt(1);
			} else {
				return 0;
			}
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
	}

	@Override
	public long countAlunos(Integer codCurso, String codLectivo,
			String codDuracao, Integer anoCurr, Integer cdDiscip,
			String nomeAluno, Integer cdInstituic) throws SQLException {

		ArrayList resSet = processQueryInscricoesAluno(codCurso, codLectivo,
				codDuracao, anoCurr, cdDiscip, nomeAluno, cdInstituic, null,
				true);
		if (resSet != null && resSet.size() > 0) {
			Long count = (Long) resSet.get(0);
			return count.longValue();
		} else {
			return 0L;
		}
	}

	@Override
	public Integer countAlunosComExames(String cdLectivo, String cdDuracao,
			Integer cdGruAva, Integer cdAvalia, Integer cdStatus,
			Integer cdCurso, Integer cdAluno, String nmAluno,
			String dividaAluno, String statusExcluir, Long codigoDisciplina,
			Long codigoAlunoDe, Long codigoAlunoA, String turma,
			String turmaUnica, String instituicoes) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = finderAlunosComExames(conn, prepStat, cdLectivo,
					cdDuracao, cdGruAva, cdAvalia, cdStatus, cdCurso, cdAluno,
					nmAluno, dividaAluno, statusExcluir, codigoDisciplina,
					codigoAlunoDe, codigoAlunoA, turma, turmaUnica,
					instituicoes, null, true);
			ResultSet result = prepStat.executeQuery();
			if (result.next()) {
				return Integer.valueOf(result.getInt(1));
			} else {
				return 0;
			}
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
	}

	@Override
	public Long countAlunosPedidosRevisao(Timestamp dateInit, Timestamp dateEnd,
			Integer estado, Boolean notaAlterada) throws SQLException {
		Long res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = finderAlunosPedidosRevisao(conn, dateInit, dateEnd,
					estado, notaAlterada, null, true);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = Long.valueOf(resSet.getLong(1));
			}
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
}
