package model.cse.dao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import util.sql.OrderByClause;

/**
 * Oracle implementation of AlunoHome
 *
 */
public class AlunoOracleHome extends AlunoHome {
    
	@Override
	public AlunoData findContactos(Integer codCurso, Long codAluno) throws SQLException {
		String queryString = " select i.NOME as NmAlunoInt, MANU_CSE.DEVOLVE_NM_CURSO(cd_curso) as DsCurso, " +
		"i.email_inst AS EmailInst ," +
		"to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ," +
		"i.sexo as CdSexo,siges.p_calc.sexo(i.sexo) as CdSexoForm, " +
		"i.ds_morada as DsMorada, i.cd_postal as CdPostal, i.cd_subpos as CdSubPos, " +
		"siges.p_calc.devolve_ds_postal(i.cd_postal,i.cd_subpos) as CdPostalForm ," +
		"i.email as DsEmail, i.nr_telefone as NrTelefone, i.nr_telemovel as NrTelemovel ," +
		"i.ds_morada_2 as DsMoradaFr, i.cd_postal_2 as CdPostFr, i.cd_subpos_2 as CdSubPosFr, " +
		"siges.p_calc.devolve_ds_postal(i.cd_postal_2,i.cd_subpos_2) as CdPostalFrForm ," +
		"siges.p_calc.naturalidade(i.CD_FREG_MORADA,'N') Freguesia1 ," +
		"siges.p_calc.naturalidade(i.CD_FREG_MORADA_2  ,'N') Freguesia2 ," +
		"i.nr_telefone_2 as NrTelFer, A.USER_NETPA as UsernameNetPa, A.USER_NETPA_PASS as DsPassword ," +
		"a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ," +
		"i.morada_valida as MoradaValida, siges.p_calc.simnao(i.morada_valida) as MoradaValidaFrom ," +  
		"i.morada_valida_2 as MoradaValidaFr, i.id_individuo as IdIndividuo ," +
		"a.protegido as CdProtegido, siges.p_calc.simnao(i.morada_valida_2) as MoradaValidaFrFrom" +
		" from cse.t_alunos a, siges.t_individuo i " +
		" where a.id_individuo = i.id_individuo  and cd_curso = ? and cd_aluno = ? ";

		return getAlunoDataFromQuery(queryString,codCurso,codAluno);
	}

	/**
	 * Curricular data (ingress, grades, situation) of the student
	 */
	@Override
	public AlunoData findDadosCurriculares(Integer codCurso, Long codAluno) throws SQLException {
		String queryString = " select HI.CD_INGRESSO as CdIngress, cse.p_manu_cse.devolve_ds_ingress(HI.CD_INGRESSO) as CdIngressForm ," +
		"to_char(HI.DT_INGRESSO /* A.DT_INGRESS TODO:BO */,'DD-MM-YYYY') as DtIngress ," +
		"trim(to_char(HI.NT_INGRESSO,'9990.00')) as NrMedIng, DECODE(tingresso.reingresso, 'S', to_char(HI.DT_INGRESSO, 'DD-MM-YYYY'), null ) as DtReIngress," +
		"siges.p_calc.devolve_ds_instituicao_prov(hi.CD_INST_PROV) as CdInstTrans ," +
		"to_char(a.DT_REQ_DIP_FIN,'DD-MM-YYYY') as DtReqDiploma ," +
		"a.PAG_LIV_TER_FIN as CdLivro,siges.p_calc.devolve_ds_cursos_prov(hi.CD_CURSO_PROV) as CursoInst ," +
		"csp.p_manu_csp.devolve_ds_tbpais(i.cd_pais) as PaisInst, cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as Situacao ," +
		"a.CD_QUALITA_FIN as CdQualita, cse.p_manu_cse.devolve_ds_qualita(a.CD_QUALITA_FIN) as CdQualitaForm, a.observacoes as DsObserv ," +
		"hi.cd_hab_ant /* ????? */ as CdHabilitAlu, manu_cse.devolve_ds_habilit_alu(hi.cd_hab_ant /* ????? */) as CdHabilitAluForm ," +
		"to_char(a.dt_not_par,'DD-MM-YYYY') as DtNotaPar, trim(to_char(nr_not_par,'9990.00')) as NrNotaPar ," +
		"to_char(a.dt_not_est,'DD-MM-YYYY') as DtNotaEst, trim(to_char(nr_not_est,'9990.00')) as NrNotaEst ," +
		"to_char(a.dt_not_fin,'DD-MM-YYYY') as DtNotaFin, trim(to_char(nr_not_mel,'9990.00')) as NrNotaFin ," +
		"to_char(a.dt_not_mel,'DD-MM-YYYY') as DtNotaMel, trim(to_char(nr_not_mel,'9990.00')) as NrNotaMel" +
		" from cse.t_alunos a, CSE.T_HIST_INGRESSO hi , siges.t_tbinst_prov i,siges.t_tbingress tingresso " +
		" where a.id_aluno = hi.id_aluno  and hi.CD_INST_PROV = i.cd_instituicao(+) and hi.actual = 'S' " +
		" and hi.cd_ingresso = tingresso.cd_ingress(+)  and a.cd_curso = ? and a.cd_aluno = ? ";

		return getAlunoDataFromQuery(queryString,codCurso,codAluno);
	}

	/**
	 * Personal data of the student
	 */
	@Override
	public AlunoData findDadosPessoais(Integer codCurso, Long codAluno) throws SQLException {
		String queryString = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae," +
		"to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ," +
		"I.SEXO as CdSexo,siges.p_calc.sexo(I.SEXO) as CdSexoForm," +
		"i.estado_civil as CdCivil, siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm ," +
		"I.IDENTIFICACAO as NrBi, to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi," +
		"i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, i.MORADA_CORREIO as MoradaCorreio, a.nr_cartao as NrCartao ," +
		"i.CD_ARQ_ID as CdArqBi, siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm ," +
		"I.CD_NATURAL as CdNatural, decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm ," +
		"HI.CD_LOCAL_PROV as CdProveni, decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm ," +
		"i.cd_naciona as CdNaciona, siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm ," +
		"a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ," +
		"a.cd_curso as CdCurso ," +
		"a.protegido as CdProtegido ," +
		"a.user_netpa as UsernameNetPa ," +
		"a.user_netpa_pass as DsPassword, a.acesso_web AcessoWeb ," +
		"i.email as DsEmail ," +
		"i.cd_pais_morada as cd_pais_morada ," +
		"i.CD_PAIS_MORADA_2 as cd_pais_morfer ," +
		"a.suspenso as CdSuspenso" +
		" from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI " +
		" where a.id_individuo = i.id_individuo " +
		" and a.id_aluno = hi.id_aluno " +
		" and a.cd_curso = ? " +
		" and a.cd_aluno = ?  ";

		return getAlunoDataFromQuery(queryString,codCurso,codAluno);
	}

	/**
	 * Personal data of all students of a course
	 */
	@Override
	public ArrayList<AlunoData> findDadosPessoaisByCurso(Integer codCurso) throws SQLException {
		return searchDadosPessoais(codCurso, null, null, null);
	}

	/** 
	 * Search for the Freguesia associated with the person living address 
	 * 
	 */
	@Override
 	public String findCodFreguesia(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException {
 		String res = "";
 		Connection conn = null;
 		PreparedStatement prepStat = null;
 		try {
 			conn = SigesNetDataUtil.getSigesConnection();
 			StringBuffer query = new StringBuffer( " select i.CD_FREG_MORADA as cdFreguesia from cse.t_alunos a, siges.t_individuo i " +
 					" where" +
 					" a.id_individuo = i.id_individuo and" +
 					" a.cd_curso = ? and a.cd_aluno = ? " );

 			// Create PreparedStatement object
 			prepStat = conn.prepareStatement(query.toString());

 			// set parameters if needed
 			int pos = 1;
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setInt(pos++, codCurso);
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setLong(pos++, codAluno);

 			ResultSet resSet = prepStat.executeQuery();

 			if(resSet.next()) {
 				res =  resSet.getString(1);
 			}

 		} finally {
 			try { prepStat.close(); } catch (Throwable e) {}
 			try { conn.close(); } catch (Throwable e) {}
 		}

 		return res;
 	}

	/** 
	 * Search for the Freguesia associated with the person's birthplace 
	 * 
	 */
	@Override
	public String findCodNatFreguesia(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException {
 		String res = "";
 		Connection conn = null;
 		PreparedStatement prepStat = null;
 		try {
 			conn = SigesNetDataUtil.getSigesConnection();
 			StringBuffer query = new StringBuffer( " select i.cd_natural as cdFreguesia from cse.t_alunos a, siges.t_individuo i " +
 					" where " +
 					" a.id_individuo = i.id_individuo and " +
 					" a.cd_curso = ? and a.cd_aluno = ? " );

 			// Create PreparedStatement object
 			prepStat = conn.prepareStatement(query.toString());

 			// set parameters if needed
 			int pos = 1;
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setInt(pos++, codCurso);
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setLong(pos++, codAluno);

 			ResultSet resSet = prepStat.executeQuery();

 			if(resSet.next()) {
 				res =  resSet.getString(1);
 			}

 		} finally {
 			try { prepStat.close(); } catch (Throwable e) {}
 			try { conn.close(); } catch (Throwable e) {}
 		}

 		return res;
 	}

	/** 
	 * Search for the Freguesia associated with the person's second address 
	 * 
	 */
	@Override
	public String findCodFreguesiaFr(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException {
 		String res = "";
 		Connection conn = null;
 		PreparedStatement prepStat = null;
 		try {
 			conn = SigesNetDataUtil.getSigesConnection();
 			StringBuffer query = new StringBuffer( " select i.CD_FREG_MORADA_2   as cdFreguesiaFr from cse.t_alunos a, siges.t_individuo i " +
 					" where " +
 					" a.id_individuo = i.id_individuo and " +
 					" a.cd_curso = ? and a.cd_aluno = ? " );

 			// Create PreparedStatement object
 			prepStat = conn.prepareStatement(query.toString());

 			// set parameters if needed
 			int pos = 1;
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setInt(pos++, codCurso);
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setLong(pos++, codAluno);

 			ResultSet resSet = prepStat.executeQuery();

 			if(resSet.next()) {
 				res =  resSet.getString(1);
 			}

 		} finally {
 			try { prepStat.close(); } catch (Throwable e) {}
 			try { conn.close(); } catch (Throwable e) {}
 		}

 		return res;
 	}

	

	/** 
	 * Search for the place of provenance registered at the student's ingress 
	 * 
	 */
	@Override
	public String findCodFreguesiaIng(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException {
 		String res = "";
 		Connection conn = null;
 		PreparedStatement prepStat = null;
 		try {
 			conn = SigesNetDataUtil.getSigesConnection();
 			StringBuffer query = new StringBuffer( " select HI.CD_LOCAL_PROV as cdFreguesia from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI " +
 					" where " +
 					" a.id_individuo = a.id_individuo and hi.id_aluno = a.id_aluno and " +
 					" a.cd_curso = ? and a.cd_aluno = ? " );

 			// Create PreparedStatement object
 			prepStat = conn.prepareStatement(query.toString());

 			// set parameters if needed
 			int pos = 1;
 			if (codCurso != null && !codCurso.equals(""))
 				prepStat.setInt(pos++, codCurso);
 			if (codAluno != null && !codAluno.equals(""))
 				prepStat.setLong(pos++, codAluno);

 			ResultSet resSet = prepStat.executeQuery();

 			if(resSet.next()) {
 				res =  resSet.getString(1);
 			}

 		} finally {
 			try { prepStat.close(); } catch (Throwable e) {}
 			try { conn.close(); } catch (Throwable e) {}
 		}

 		return res;
 	}
	
		

	/**
	 * Students enrolled in a given year, optionally filtered by unique class,
	 * class type, period and regime
	 */
	@Override
	public ArrayList<AlunoData> findByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime)  throws SQLException {
		
		final String Q_BASE                        = " SELECT DISTINCT A.CD_CURSO AS CdCurso ,  A.CD_ALUNO AS CdAluno ,  i.nm_completo AS NmAlunoInt FROM CSE.T_ALUNOS A, CSE.T_INSCRI INSC, siges.t_individuo i ";
		final String Q_JOIN_ALUNOS_INSCRI          = " WHERE a.id_individuo = i.id_individuo and  A.CD_ALUNO = INSC.CD_ALUNO AND A.CD_CURSO = INSC.CD_CURSO ";
		final String AND_CD_LECTIVO                = "and INSC.cd_lectivo = ?";
		final String FROM_ALUNO_WEBCT_TURMA_UNICA  = ", CSE.T_TURMAS_TURDIS ttd ";
		final String WHERE_ALUNO_WEBCT_TURMA_UNICA = "and ttd.cd_curso = INSC.cd_curso and ttd.cd_lectivo = INSC.cd_lectivo and ttd.periodo = INSC.cd_duracao " +
		"and ttd.turma_unica = ? and ttd.cd_discip = INSC.cd_discip and ttd.turma in " +
		"(INSC.cd_turma_t, INSC.cd_turma_p, INSC.cd_turma_l, INSC.cd_turma_tp , " +
		"INSC.cd_turma_E , INSC.cd_turma_O , INSC.cd_turma_C , INSC.cd_turma_S) ";
		final String AND_TIPO_TURMA                = " and (substr(INSC.cd_turma_t, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_p, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_l, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_tp, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_E, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_O, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_C, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_S, 1, LENGTH(?)) = ? ) ";
		final String AND_CD_DURACAO                = " and INSC.cd_duracao = ? ";
		final String AND_CD_REGIME                 = " and 1 in (select 1 from cse.t_turma t where " +
		// estamos a pesquisar pop turmas com determinado regime
		"t.cd_lectivo = INSC.cd_lectivo and t.cd_duracao = INSC.cd_duracao and t.cd_discip = INSC.cd_discip " +
		"and t.cd_turma in (INSC.cd_turma_t, INSC.cd_turma_p, INSC.cd_turma_l," +
		"INSC.cd_turma_tp ,INSC.cd_turma_e ,INSC.cd_turma_o ," +
		"INSC.cd_turma_c ,INSC.cd_turma_s ) and t.cd_regime = ?) ";
		final String ORDER_BY_CD_ALUNO_CD_CURSO    = " order by A.cd_curso, A.cd_aluno  ";
		
		ArrayList<AlunoData> res = new ArrayList<AlunoData>();
		Connection  conn = null;
		PreparedStatement prepStat = null;
        
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_BASE);      // SELECT + FROM

			if (turmaUnica != null) {   // WebCt (Turma Unica)
				query.append(FROM_ALUNO_WEBCT_TURMA_UNICA);     // FROM Tabela T_TURMAS_TURDIS
				query.append(Q_JOIN_ALUNOS_INSCRI);             // WHERE join T_INDIVIDUO + T_ALUNOS + T_INSCRI
				query.append(AND_CD_LECTIVO);                   // CD_LECTIVO
				query.append(WHERE_ALUNO_WEBCT_TURMA_UNICA);    // WHERE CD_CURSO + CD_LECTIVO + CD_DURACAO + TURMA_UNICA + CD_DISCIP + TURMA
			} else {                    // WebCt (Turma Pop)
				query.append(Q_JOIN_ALUNOS_INSCRI);             // WHERE join T_INDIVIDUO + T_ALUNOS + T_INSCRI
				query.append(AND_CD_LECTIVO);                   // CD_LECTIVO
			}
          
			if (tipoTurma != null) {
				query.append(AND_TIPO_TURMA);               // AND CD_TURMA_X (campos INSC)
			}
          
			if (cdDuracao != null) {
				query.append(AND_CD_DURACAO);               // CD_DURACAO
			}
          
			if (cdRegime != null) {
				query.append(AND_CD_REGIME);                // AND CD_REGIME (T_TURMA)
			}
          
			query.append(ORDER_BY_CD_ALUNO_CD_CURSO);

			prepStat = conn.prepareStatement(query.toString());

			// the lectivo parameter is always provided
			int i = 1;
			prepStat.setString(i++, cdLectivo);

			if (turmaUnica != null) {
				prepStat.setString(i++, turmaUnica);
			}

			if (tipoTurma != null) {
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
				prepStat.setString(i++,tipoTurma);
			}

			if (cdDuracao != null) {
				prepStat.setString(i++,cdDuracao);
			}

			if (cdRegime != null) {
				prepStat.setString(i++,cdRegime);
			}

			ResultSet resSet = prepStat.executeQuery();

			while(resSet.next()) {
				AlunoData alunoData = new AlunoData();

				alunoData.setCdCurso(resSet.getString("CdCurso"));     // campo cria cdCurso e coloca a mandar o valor do CdCurso
				alunoData.setCdAluno(resSet.getString("CdAluno"));     // campo cria CdAluno e coloca a mandar o valor do CdAluno

				alunoData.setNmAlunoInt(resSet.getString("NmAlunoInt")); // campo cria NmAlunoInt e coloca a mandar o valor do NmAlunoInt

				res.add(alunoData);
			}

		} finally {
			try { prepStat.close(); } catch (Throwable e) {}
			try { conn.close(); } catch (Throwable e) {}
		}

		return res;
	}

	
	/**
	 * Search for data by the person's BI number 
	 * 
	 */
	@Override
	public AlunoData findDadosPessoaisByNrBI(String nrBI) throws SQLException {
		AlunoData aluno = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement("select  " +
					"\ta.cd_curso as CdCurso,  " +
					"\ta.cd_aluno as CdAluno,  a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i  " +
					"\twhere a.id_individuo = i.id_individuo " +
					"\tand i.IDENTIFICACAO = ? ");
			prepStat.setString(1, nrBI);   //primeiro (e unico) parametro 
			ResultSet resSet = prepStat.executeQuery();

			String queryString =  "select  " +
			"\ta.cd_curso as CdCurso,  " +
			"\ta.cd_aluno as CdAluno,  a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i  " +
			"\twhere a.id_individuo = i.id_individuo " +
			"\tand i.IDENTIFICACAO = ? ";
			aluno = getDataFromResultSet(queryString, aluno, resSet);
		} finally {
			try { prepStat.close(); } catch (Throwable e) {}
			try { conn.close(); } catch (Throwable e) {}
		}	
		return aluno;
	}
	
	


}
