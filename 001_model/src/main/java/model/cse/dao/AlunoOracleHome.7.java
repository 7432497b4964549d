package model.cse.dao;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import model.SigesNetDataUtil;
import pt.digitalis.utils.common.StringUtils;
import util.sql.OrderByClause;

public class AlunoOracleHome extends AlunoHome {

	private static final String WHERE_NM_ALUNO = "AND " + dbUtil.ignoreAcentsQuery("I.nm_completo");

	@Override
	public AlunoData findDadosPessoaisIdIdentificacao(Long idIdentificacao) throws SQLException {

		AlunoData aluno = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(
					   " select " + "\t\ti.IDENTIFICACAO as NrBi, " + "\ta.cd_curso as CdCurso, "
							+ " \ta.cd_aluno as CdAluno, " + " a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i "
							+ " \twhere a.id_individuo = i.id_individuo " + "\tand i.id_individuo = ? ");

			prepStat.setLong(1, idIdentificacao);
			ResultSet resSet = prepStat.executeQuery();
			aluno = getDataFromResultSet(" select " + "\t\ti.IDENTIFICACAO as NrBi, " + "\ta.cd_curso as CdCurso, "
					   + " \ta.cd_aluno as CdAluno, " + " a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i "
					   + " \twhere a.id_individuo = i.id_individuo " + "\tand i.id_individuo = ? ", aluno, resSet);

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

		return aluno;

	}

	@Override
	public InputStream findFotografia(Integer codCurso, Long codAluno, boolean pending) throws SQLException {

		InputStream is = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			String query = new StringBuilder().append(" SELECT ").append(" FOTO.")
					.append(pending ? "FOTOGRAFIA_PENDENTE" : "FOTOGRAFIA")
					.append(" \tFROM SIGES.T_FOTOGRAFIAS FOTO, SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS A ")
					.append(" \tWHERE FOTO.ID = IND.ID_INDIVIDUO ").append("\tAND A.ID_INDIVIDUO = IND.ID_INDIVIDUO ")
					.append("\tAND A.CD_CURSO = ? ").append("\tAND A.CD_ALUNO = ? ").toString();

			if (pending) {
				query += " AND ESTADO = 'P' ";
			}

			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);

			prepStat.setInt(pos++, codCurso);
			prepStat.setLong(pos++, codAluno);

			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {

				Blob blob = resSet.getBlob(pending ? "FOTOGRAFIA_PENDENTE" : "FOTOGRAFIA");
				if (blob != null) {
					byte[] foto = blob.getBytes(1, (int) blob.length());
					is = new ByteArrayInputStream(foto);
				}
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

		return is;

	}

	@Override
	public AlunoData findInformacoes(Integer codCurso, Long codAluno) throws SQLException {

		return getAlunoDataFromQuery(" select "
				+ "i.CD_TIPO_NEC_ESP as CdTipoDef, manu_cse.devolve_ds_tipo_def(i.CD_TIPO_NEC_ESP) as CdTipoDefForm ,"
				+ "i.CD_APOIO_NEC_ESP as CdApoioDef, manu_cse.devolve_ds_apoio_def(i.CD_APOIO_NEC_ESP) as CdApoioDefForm ,"
				+ "i.cd_entid_pat as CdEntidPatr, manu_cse.devolve_ds_entid_patronal(i.cd_entid_pat) as CdEntidPatrForm ,"
				+ "i.cd_profissao as CdProfissao, manu_cse.devolve_ds_profis_alu(i.cd_profissao)  as CdProfissaoForm ,"
				+ "i.nr_exp_prof as NrExpProf ," + "i.cd_profis_pai as CdProfisPai, manu_cse.devolve_ds_profis_pai(i.cd_profis_pai) as CdProfisPaiForm ,"
				+ "i.cd_habilit_pai as CdHabilitPai, manu_cse.devolve_ds_habilit_pai(i.cd_habilit_pai) as CdHabilitPaiForm ,"
				+ "i.cd_profis_mae as CdProfisMae, manu_cse.devolve_ds_profis_mae(i.cd_profis_mae) as CdProfisMaeForm ,"
				+ "i.cd_habilit_mae as CdHabilitMae, manu_cse.devolve_ds_habilit_mae(i.cd_habilit_mae) as CdHabilitMaeForm ,"
				+ "a.autoriza_pub as CdAutoriz ," + "a.protegido as CdProtegido, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm "
				+ "from cse.t_alunos a, siges.t_individuo i " + " \twhere a.id_individuo = i.id_individuo "
				+ " and cd_curso = ? and cd_aluno = ? ", codCurso, codAluno);

	}

	@Override
	public AlunoData findInformacoesSituacao(Integer codCurso, Long codAluno) throws SQLException {

		return getAlunoDataFromQuery(" select a.cd_aluno as CdAluno," + " i.nm_completo as NmAlunoInt," + " i.email as DsEmail,"
				+ " A.CD_SITUA_FIN as CdSituacao," + " cse.p_manu_cse.devolve_ds_sitalu(A.CD_SITUA_FIN) as CdSituacaoForm,"
				+ "A.AUTORIZA_PUB as CdAutoriz ,I.IDENTIFICACAO as NrBi,I.NR_CONTRIBUINTE as NrContrib "
				+ "from cse.t_alunos a, siges.t_individuo i " + " where a.id_individuo = i.id_individuo "
				+ " and cd_curso = ? and cd_aluno = ? ", codCurso, codAluno);

	}

	@Override
	public AlunoData findPaisFiscalAluno(Integer cdCurso, Long cdAluno) throws SQLException {

		AlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(
					   " select i.cd_pais_fiscal as CdPaisFiscal, n.ds_naciona as DsPaisFiscal from cse.t_alunos a, SIGES.T_TBNACIONA n, siges.t_individuo i "
							+ " where a.cd_curso = ? " + "and a.cd_aluno = ? "
							+ " and i.cd_pais_fiscal = n.cd_naciona\tand a.id_individuo = i.id_individuo");

			prepStat.setInt(1, cdCurso);
			prepStat.setLong(2, cdAluno);
			ResultSet resSet = prepStat.executeQuery();

			while (resSet.next()) {

				res = new AlunoData();
				res.setCdPaisFiscal(resSet.getString("CdPaisFiscal"));
				res.setDsPaisFiscal(resSet.getString("DsPaisFiscal"));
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

	@Override
	public AlunoData findSituacaoAluno(Integer codCurso, Long codAluno) throws SQLException {

		AlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(
					   " select a.CD_SITUA_FIN as CdSituacao,"
							+ " cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as CdSituacaoForm,"
							+ "  a.nr_not_fin as NrNotaFin," + "  a.nr_not_mel as NrNotaMel " + " from cse.t_alunos a" + " where a.cd_curso = ? "
							+ "and a.cd_aluno = ? ");

			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {

				res = new AlunoData();
				res.setCdSituacao(resSet.getString("CdSituacao"));
				res.setCdSituacaoForm(resSet.getString("CdSituacaoForm"));
				res.setNrNotaFin(resSet.getString("NrNotaFin"));
				res.setNrNotaMel(resSet.getString("NrNotaMel"));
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

	@Override
	public String findTruncatedMoradaByAluno(Long cdAluno, Integer cdCurso) throws SQLException {

		String Q_FIND_TRUNCATED_MORADAS_BY_ALUNO = "select decode( instr(i.ds_morada, ' '), 0, i.ds_morada, substr(i.ds_morada,0, instr(i.ds_morada, ' ',1, least( length(i.ds_morada) - length(replace(trim(i.ds_morada),' ','')) ,3 )))) from siges.t_individuo i, "
				+ "cse.T_alunos a where a.id_individuo = i.id_individuo and  a.cd_aluno = ? and a.cd_curso = ?";

		String res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_TRUNCATED_MORADAS_BY_ALUNO);

			int i = 1;

			prepStat.setLong(i++, cdAluno);
			prepStat.setInt(i++, cdCurso);

			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				res = resSet.getString(1);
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

	private PreparedStatement finderAlunosComExames(
			Connection conn, PreparedStatement prepStat, String cdLectivo, String cdDuracao,
			Integer cdGruAva, Integer cdAvalia, Integer cdStatus, Integer cdCurso, Integer cdAluno, String nmAluno,
			String dividaAluno, String statusExcluir, Long codigoDisciplina, Long codigoAlunoDe, Long codigoAlunoA, String turma, String turmaUnica,
			String instituicoes, OrderByClause orderBy, boolean countResults) throws SQLException {

		String query = " SELECT "
				+ "A.CD_CURSO AS CdCurso, " 
				+ "A.CD_ALUNO AS CdAluno, " 
				+ "I.nm_completo AS NmAlunoInt "
				+ " FROM CSE.T_ALUNOS A, WEB_SIE.T_INSCRI_EXAMES_DISCIP IEX, SIGES.T_INDIVIDUO I, AVALUNO AVA , CURSOS CUR  "
				+ " WHERE A.CD_CURSO = IEX.CD_CURSO "
				+ " AND A.ID_INDIVIDUO = I.ID_INDIVIDUO " 
				+ "  AND CUR.Cd_Curso = A.CD_CURSO "
				+ " AND IEX.CD_LECTIVO = AVA.Cd_Lectivo(+)\n"
				 + " AND IEX.CD_CURSO = AVA.Cd_Curso(+)\n"
				 + " AND IEX.Cd_Aluno = AVA.Cd_Aluno (+)\n"
				 + " AND IEX.Cd_Discip = AVA.Cd_Discip (+)\n"
				 + " AND IEX.Cd_Duracao = AVA.Cd_Duracao (+)\n"
				 + " AND IEX.Cd_Gru_Ava = AVA.Cd_Gru_Ava (+)\n"
				 + " AND IEX.Cd_Avalia = AVA.Cd_Avalia (+) "
				+ "AND A.CD_ALUNO = IEX.CD_ALUNO " 
				+ " AND IEX.CD_LECTIVO = ? " 
				+ " ${FILTROS} " 
				+ " GROUP BY IEX.CD_LECTIVO, IEX.CD_DURACAO, A.CD_CURSO, A.CD_ALUNO, I.nm_completo "
				+ " ";

		String queryFilters = "";
		int i = 1;

		if (cdDuracao != null && !"".equals(cdDuracao)) {
			queryFilters += "AND IEX.CD_DURACAO = ?";
		}
		if (cdGruAva != null && cdAvalia != null) {
			queryFilters += "AND IEX.CD_GRU_AVA = ?" + "AND IEX.CD_AVALIA = ?";
		}
		if (cdStatus != null) {
			queryFilters += "AND IEX.CD_STA_INSC_EXAM = ?";
		}
		if (orderBy != null) {
			query = orderBy.prepareQuery(query);
		}
		if (cdCurso != null) {
			queryFilters += "AND A.CD_CURSO = ? ";
		}
		if (cdAluno != null) {
			queryFilters += "AND A.CD_ALUNO = ?";
		}
		if (nmAluno != null) {
			queryFilters += WHERE_NM_ALUNO;
		}
		
		if (dividaAluno != null && !"".equals(dividaAluno)) {
			queryFilters += " AND CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(a.cd_curso, a.cd_aluno,'X','T','T',null,0) = ?";
		}

		String[] statusValues = null;
		if (statusExcluir != null && !"".equals(statusExcluir)) {
			statusValues = splitValueList(statusExcluir);
			queryFilters += " AND NVL(AVA.Cd_Sta_Epo, '-1') NOT IN (#STATUS_EPOCA#) ".replace("#STATUS_EPOCA#", bindMarkers(statusValues.length));
		}
		if (turma != null && !"".equals(turma)) {
			queryFilters += " AND (IEX.Cd_Lectivo, iex.cd_duracao, iex.cd_curso, iex.cd_aluno, iex.cd_discip) IN "
					+ "(SELECT CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP "
					+ "FROM CSE.T_INSCRI INSCRI WHERE ? /** turma */ IN (INSCRI.Cd_Turma_t, inscri.cd_turma_p, inscri.cd_turma_tp, inscri.cd_turma_l "
					+ ", inscri.cd_turma_E , inscri.cd_turma_O , inscri.cd_turma_C , inscri.cd_turma_S) AND Cd_Lectivo = ? /** codigoLectivo */  )";
		}
		if (turmaUnica != null && !"".equals(turmaUnica)) {
			queryFilters += " AND (IEX.Cd_Lectivo, iex.cd_duracao, iex.cd_curso, iex.cd_aluno, iex.cd_discip) IN "
					+ "(\n"
					+ "                  SELECT I.CD_LECTIVO, I.CD_DURACAO, I.CD_CURSO, I.CD_ALUNO, I.CD_DISCIP " + " FROM cse.t_turmas_turdis td, cse.t_inscri i\n"
					+ "                  where i.cd_lectivo = td.cd_lectivo\n"
					+ "                  and i.cd_curso = td.cd_curso\n"
					+ "                  and i.cd_discip = td.cd_discip\n"
					+ "                  and i.cd_duracao = td.periodo\n"
					+ "                  AND (i.cd_turma_t = td.turma or i.cd_turma_p = td.turma or i.cd_turma_tp = td.turma or i.cd_turma_l = td.turma or i.cd_turma_E = td.turma or i.cd_turma_O = td.turma or i.cd_turma_C = td.turma or i.cd_turma_S = td.turma )\n"
					+ "                  AND TD.Turma_Unica = ? /** turmaUnica */\n" + "                  AND i.cd_lectivo =  ? /** codigoLectivo */\n"
					+ "                  )";

		}

		// Verifica se o range começa ou termina em algum dos lados
		if (codigoAlunoDe != null) {
			queryFilters += " AND IEX.cd_aluno >= ? /** codigoAlunoDe */";
		}
		if (codigoAlunoA != null) {
			queryFilters += "  AND IEX.cd_aluno <= ? /** codigoAlunoA */ ";
		}
		if (codigoDisciplina != null) {
			queryFilters += "  AND IEX.Cd_Discip = ? /** CodigoDisciplina */ ";
		}
		
		String[] instituicaoValues = null;
		if (StringUtils.isNotEmpty(instituicoes)) {
			instituicaoValues = splitValueList(instituicoes);
			queryFilters  += " AND (CUR.CD_INSTITUIC IS NULL OR CUR.CD_INSTITUIC IN (" + bindMarkers(instituicaoValues.length) + ") ) ";
		}

		if (countResults) {
			query = "SELECT COUNT(*) FROM ( " + query + ")";
		}

		prepStat = conn.prepareStatement(query.replaceAll("\\$\\{FILTROS\\}", queryFilters));

		prepStat.setString(i++, cdLectivo);
		if (cdDuracao != null && !"".equals(cdDuracao)) {
			prepStat.setString(i++, cdDuracao);
		}
		if (cdGruAva != null && cdAvalia != null) {
			prepStat.setInt(i++, cdGruAva);
			prepStat.setInt(i++, cdAvalia);
		}
		if (cdStatus != null) {
			prepStat.setInt(i++, cdStatus);
		}
		if (cdCurso != null) {
			prepStat.setInt(i++, cdCurso);
		}
		if (cdAluno != null) {
			prepStat.setInt(i++, cdAluno);
		}
		if (nmAluno != null) {
			prepStat.setString(i++, nmAluno);
		}
		if (dividaAluno != null && !"".equals(dividaAluno)) {
			prepStat.setString(i++, dividaAluno);
		}
		if (statusValues != null) {
			for (String value : statusValues) {
				prepStat.setString(i++, value);
			}
		}

		if (turma != null && !"".equals(turma)) {
			prepStat.setString(i++, turma);
			prepStat.setString(i++, cdLectivo);

		}
		if (turmaUnica != null && !"".equals(turmaUnica)) {
			prepStat.setString(i++, turmaUnica);
			prepStat.setString(i++, cdLectivo);

		}

		// Verifica se o range começa ou termina em algum dos lados
		if (codigoAlunoDe != null) {
			prepStat.setLong(i++, codigoAlunoDe);
		}
		if (codigoAlunoA != null) {
			prepStat.setLong(i++, codigoAlunoA);
		}
		if (codigoDisciplina != null) {
			prepStat.setLong(i++, codigoDisciplina);
		}
		if (instituicaoValues != null) {
			for (String value : instituicaoValues) {
				prepStat.setString(i++, value);
			}
		}

		return prepStat;
	}

	private static String[] splitValueList(String list) {
		String[] values = list.split(",");
		for (int k = 0; k < values.length; k++) {
			String value = values[k].trim();
			if (value.length() > 1 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			values[k] = value;
		}
		return values;
	}

	private static String bindMarkers(int count) {
		StringBuilder markers = new StringBuilder();
		for (int k = 0; k < count; k++) {
			markers.append(k == 0 ? "?" : ", ?");
		}
		return markers.toString();
	}

	private PreparedStatement finderAlunosPedidosRevisao(Connection conn, Timestamp dateInit, 
			Timestamp dateEnd, Integer estado, Boolean notaAlterada, OrderByClause orderBy, boolean count) throws SQLException {
		
		PreparedStatement prepStat = null;
		String queryFilters = "";
		
		if(dateInit != null && dateEnd != null) {

			if(queryFilters.length() > 0) {
				queryFilters += "AND";
			}
			
			queryFilters += " trunc(rn.DT_PEDIDO) BETWEEN ? AND ? ";
		}
		if(estado != null) {
			if(queryFilters.length() > 0) {
				queryFilters += "AND";
			}

			queryFilters += " rn.cd_estado = ? ";
		}
		
		if(notaAlterada != null) {
			
			if (notaAlterada) {
				if(queryFilters.length() > 0) {
					queryFilters += "AND";
				}

				queryFilters += " rn.nr_nota_rev IS NOT NULL ";
				
			} else {
				if(queryFilters.length() > 0) {
					queryFilters += "AND";
				}

				queryFilters += " rn.nr_nota_rev IS NULL ";
			}
		}

		if(queryFilters.length() == 0){
			queryFilters = "1=1";
		}
		
		String query = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo " 
		  +" and  (a.cd_aluno, a.cd_curso) IN (SELECT rn.cd_aluno, rn.cd_curso FROM web_cse.t_revisao_notas rn WHERE "
		  + queryFilters + ")";
		
		if (orderBy != null) {
			query = orderBy.prepareQuery(query);
		} else if(count){
			query = "SELECT COUNT(*) FROM ( " + query + ")";
		}
		
		prepStat = conn.prepareStatement(query);
		
		int indice = 1;
		
		if(dateInit != null && dateEnd != null) {
			prepStat.setTimestamp(indice++, dateInit);
			prepStat.setTimestamp(indice++, dateEnd);
		}
		if(estado != null) {
			prepStat.setInt(indice++, estado);
		}

		return prepStat;

	}
	
	private AlunoData getAlunoDataFromQuery(String queryString, Integer codCurso, Long codAluno) throws SQLException {
		return getAlunoDataFromQuery(queryString, codCurso, codAluno, null);
	}

	private AlunoData getAlunoDataFromQuery(String queryString, Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException {

		AlunoData aluno = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();

			if (_orderBy != null) {
				prepStat = conn.prepareStatement(_orderBy.prepareQuery(queryString));
			} else {
				prepStat = conn.prepareStatement(queryString);
			}

			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			ResultSet resSet = prepStat.executeQuery();
			aluno = getDataFromResultSet(queryString, aluno, resSet);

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

		return aluno;

	}

}
