package model.cse.dao;

/**
 * Oracle implementation of the student data access layer.
 */
public class AlunoOracleHome extends AlunoHome {

    private static final String Q_HISTORICO_INGRESSO_ACTUAL = "select COUNT(*)\n" +
            "  from cse.t_hist_ingresso HI, CSE.T_ALUNOS A\n" +
            " where actual = 'S'\n" +
            "   and (HI.Dt_Ingresso IS NULL OR\n" +
            "       (SELECT COUNT(*)\n" +
            "           FROM CSE.t_Tbperiodolectivo\n" +
            "          WHERE HI.Dt_Ingresso BETWEEN DT_INICIO AND DT_FIM\n" +
            "            AND CD_LECTIVO = ?) > 0)\n" +
            "   AND HI.ID_ALUNO = A.ID_ALUNO\n" +
            "   AND A.Cd_Curso = ?\n" +
            "   AND A.Cd_Aluno = ?";

    /**
     * Gets the dados curriculares of the student
     */
    private static final String Q_FIND_DADOS_CURRICULARES = " select HI.CD_INGRESSO as CdIngress"
            + ", cse.p_manu_cse.devolve_ds_ingress(HI.CD_INGRESSO) as CdIngressForm" + " ,to_char(HI.DT_INGRESSO /* A.DT_INGRESS TODO:BO */,'DD-MM-YYYY') as DtIngress"
            + " ,trim(to_char(HI.NT_INGRESSO,'9990.00')) as NrMedIng, DECODE(tingresso.reingresso, 'S', to_char(HI.DT_INGRESSO, 'DD-MM-YYYY'), null )"
            + " as DtReIngress"
            + ",siges.p_calc.devolve_ds_instituicao_prov(hi.CD_INST_PROV) as CdInstTrans"
            + " ,to_char(a.DT_REQ_DIP_FIN,'DD-MM-YYYY') as DtReqDiploma ,a.PAG_LIV_TER_FIN as CdLivro,siges.p_calc.devolve_ds_cursos_prov(hi.CD_CURSO_PROV) as CursoInst"
            + " ,csp.p_manu_csp.devolve_ds_tbpais(i.cd_pais) as PaisInst"
            + ", cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as Situacao" + " ,a.CD_QUALITA_FIN as CdQualita, cse.p_manu_cse.devolve_ds_qualita(a.CD_QUALITA_FIN) as CdQualitaForm,"
            + " a.observacoes as DsObserv" + " ,hi.cd_hab_ant /* ????? */ as CdHabilitAlu, manu_cse.devolve_ds_habilit_alu(hi.cd_hab_ant /* ????? */) as CdHabilitAluForm"
            + " ,to_char(a.dt_not_par,'DD-MM-YYYY') as DtNotaPar, trim(to_char(nr_not_par,'9990.00')) as NrNotaPar"
            + " ,to_char(a.dt_not_est,'DD-MM-YYYY') as DtNotaEst, trim(to_char(nr_not_est,'9990.00')) as NrNotaEst"
            + " ,to_char(a.dt_not_fin,'DD-MM-YYYY') as DtNotaFin, trim(to_char(nr_not_mel,'9990.00')) as NrNotaFin"
            + " ,to_char(a.dt_not_mel,'DD-MM-YYYY') as DtNotaMel, trim(to_char(nr_not_mel,'9990.00')) as NrNotaMel"
            + " from cse.t_alunos a, CSE.T_HIST_INGRESSO hi , siges.t_tbinst_prov i,siges.t_tbingress tingresso "
            + " where a.id_aluno = hi.id_aluno " + " and hi.CD_INST_PROV = i.cd_instituicao(+) and hi.actual = 'S' "
            + " and hi.cd_ingresso = tingresso.cd_ingress(+) "
            + " and a.cd_curso = ?"
            + " and a.cd_aluno = ?" + " ";

    /**
     * Gets the basic information of an aluno
     */
    private static final String Q_FIND_PRIMARY_DADOS_PESSOAIS = " select a.cd_aluno as CdAluno,"
            + " I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae,"
            + "to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento" + " ,i.sexo as CdSexo,siges.p_calc.sexo(i.sexo) as CdSexoForm,i.estado_civil as CdCivil"
            + " ,i.identificacao as NrBi" + ", to_char(i.dt_emis_id,'DD-MM-YYYY') as DtEmissaoBi,i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, a.nr_cartao as NrCartao"
            + " ,i.CD_ARQ_ID as CdArqBi" + " ,i.cd_natural as CdNatural" + " ,HI.CD_LOCAL_PROV as CdProveni" + " ,i.cd_naciona as CdNaciona" + " ,a.autoriza_pub as CdAutoriz" + " ,a.cd_curso as CdCurso"
            + " ,a.protegido as CdProtegido" + " ,A.USER_NETPA as UsernameNetPa" + " ,A.USER_NETPA_PASS as DsPassword, a.acesso_web AcessoWeb" + " ,i.email as DsEmail" + " ,i.cd_pais_morada as cd_pais_morada"
            + " ,i.CD_PAIS_MORADA_2 as cd_pais_morfer" + " ,a.suspenso as CdSuspenso" + " from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI ";

    /**
     * Gets the personal info of an aluno
     */
    private static final String Q_FIND_DADOS_PESSOAIS_BY_CURSO_ALUNO = " select a.cd_aluno as CdAluno,"
            + " I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae,"
            + "to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento" + " ,I.SEXO as CdSexo,siges.p_calc.sexo(I.SEXO) as CdSexoForm,i.estado_civil as CdCivil, siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm"
            + " ,I.IDENTIFICACAO as NrBi" + ", to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi,i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, i.MORADA_CORREIO as MoradaCorreio, a.nr_cartao as NrCartao"
            + " ,i.CD_ARQ_ID as CdArqBi, siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm" + " ,I.CD_NATURAL as CdNatural, "
            + "decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm"
            + " ,HI.CD_LOCAL_PROV as CdProveni, "
            + "decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm"
            + " ,i.cd_naciona as CdNaciona, siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm"
            + " ,a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm"
            + " ,a.cd_curso as CdCurso" + " ,a.protegido as CdProtegido" + " ,a.user_netpa as UsernameNetPa" + " ,a.user_netpa_pass as DsPassword, a.acesso_web AcessoWeb"
            + " ,i.email as DsEmail" + " ,i.cd_pais_morada as cd_pais_morada" + " ,i.CD_PAIS_MORADA_2 as cd_pais_morfer" + " ,a.suspenso as CdSuspenso" + " from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI "
            + " where a.id_individuo = i.id_individuo "
            + " and a.id_aluno = hi.id_aluno "
            + " and a.cd_curso = ? "
            + " and a.cd_aluno = ? " + " ";

    /**
     * Gets the Id Individuo of aluno based on NrBi
     */
    private static final String Q_FIND_DADOS_PESSOAIS_BY_NRBI = "select " + " \ta.cd_curso as CdCurso, " + " \ta.cd_aluno as CdAluno, " + " a.id_individuo  AS IdIndividuo" + " from cse.t_alunos a, siges.t_individuo i " + " \twhere a.id_individuo = i.id_individuo " + "\tand i.IDENTIFICACAO = ? ";

    private static final String Q_FIND_FOTOGRAFIA_PENDENTE = " SELECT FOTO.FOTOGRAFIA_PENDENTE, FOTO.ESTADO" + " FROM SIGES.T_FOTOGRAFIAS FOTO, SIGES.T_INDIVIDUO IND" + " WHERE  "
            + " FOTO.ID = IND.ID_INDIVIDUO" + " AND IND.ID_INDIVIDUO = ?" + "";

    private static final String Q_FIND_FOTOGRAFIA_PENDENTE_CODE_CURSO_CODE_ALUNO = " SELECT FOTO.FOTOGRAFIA_PENDENTE, "
            + " FOTO.ESTADO FROM SIGES.T_FOTOGRAFIAS FOTO, " + " SIGES.T_INDIVIDUO IND, " + " CSE.T_ALUNOS A " + " WHERE A.ID_INDIVIDUO = IND.ID_INDIVIDUO "
            + "   AND FOTO.ID = IND.ID_INDIVIDUO " + " AND A.CD_CURSO = ? " + " AND A.CD_ALUNO = ? " + "";

    private static final String Q_INSERT_FOTOGRAFIA = " INSERT INTO  SIGES.T_FOTOGRAFIAS (ID, FOTOGRAFIA, FOTOGRAFIA_PENDENTE, DATA)"
            + " VALUES(?,empty_blob(),empty_blob(),SYSDATE )" + "";

    private static final String Q_TURMAS = " AND (IEX.Cd_Lectivo, iex.cd_duracao, iex.cd_curso, iex.cd_aluno, iex.cd_discip) IN "
            + "(SELECT CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP " + "FROM CSE.T_INSCRI INSCRI "
            + "WHERE ? /** turma */ IN (INSCRI.Cd_Turma_t, inscri.cd_turma_p, inscri.cd_turma_tp, inscri.cd_turma_l , inscri.cd_turma_E , inscri.cd_turma_O , inscri.cd_turma_C , inscri.cd_turma_S) AND Cd_Lectivo = ? /** codigoLectivo */ " + " )";

    /**
     * turma unica is only found on inscri if the inscri tables correspond to
     * lectivo parameter not to lectivo atual on iex results
     */
    private static final String Q_TURMAS_UNICAS = " AND (IEX.Cd_Lectivo, iex.cd_duracao, iex.cd_curso, iex.cd_aluno, iex.cd_discip) IN (\n"
            + "                  SELECT I.CD_LECTIVO, I.CD_DURACAO, I.CD_CURSO, I.CD_ALUNO, I.CD_DISCIP" + "  FROM cse.t_turmas_turdis td, cse.t_inscri i\n"
            + "                  where i.cd_lectivo = td.cd_lectivo\n" + "                  and i.cd_curso = td.cd_curso\n" + "                  and i.cd_discip = td.cd_discip\n"
            + "                  and i.cd_duracao = td.periodo\n" + "                  AND (i.cd_turma_t = td.turma or i.cd_turma_p = td.turma or i.cd_turma_tp = td.turma or i.cd_turma_l = td.turma "
            + "or i.cd_turma_E = td.turma or i.cd_turma_O = td.turma or i.cd_turma_C = td.turma or i.cd_turma_S = td.turma )\n" + "                  AND TD.Turma_Unica = ? /** turmaUnica */\n"
            + "                  AND i.cd_lectivo =  ? /** codigoLectivo */\n" + "                  )";

    /**
     * query to get aluno situation
     */
    private static final String Q_FIND_SITUACAO_ALUNO = " select a.CD_SITUA_FIN as CdSituacao, cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as CdSituacaoForm, "
            + " a.nr_not_fin as NrNotaFin, " + " a.nr_not_mel as NrNotaMel " + " from cse.t_alunos a where a.cd_curso = ? and a.cd_aluno = ? ";

    /**
     * Gets alunos info
     */
    private static final String Q_FIND_INFORMACOES = " select i.CD_TIPO_NEC_ESP as CdTipoDef, manu_cse.devolve_ds_tipo_def(i.CD_TIPO_NEC_ESP) as CdTipoDefForm "
            + ",i.CD_APOIO_NEC_ESP as CdApoioDef, manu_cse.devolve_ds_apoio_def(i.CD_APOIO_NEC_ESP) as CdApoioDefForm "
            + ",i.cd_entid_pat as CdEntidPatr, manu_cse.devolve_ds_entid_patronal(i.cd_entid_pat) as CdEntidPatrForm "
            + ",i.cd_profissao as CdProfissao, manu_cse.devolve_ds_profis_alu(i.cd_profissao)  as CdProfissaoForm " + ",i.nr_exp_prof as NrExpProf "
            + ",i.cd_profis_pai as CdProfisPai, manu_cse.devolve_ds_profis_pai(i.cd_profis_pai) as CdProfisPaiForm " + ",i.cd_habilit_pai as CdHabilitPai, manu_cse.devolve_ds_habilit_pai(i.cd_habilit_pai) as CdHabilitPaiForm "
            + ",i.cd_profis_mae as CdProfisMae, manu_cse.devolve_ds_profis_mae(i.cd_profis_mae) as CdProfisMaeForm "
            + ",i.cd_habilit_mae as CdHabilitMae, manu_cse.devolve_ds_habilit_mae(i.cd_habilit_mae) as CdHabilitMaeForm " + ",a.autoriza_pub as CdAutoriz " + ",a.protegido as CdProtegido, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm "
            + "from cse.t_alunos a, siges.t_individuo i " + " \twhere a.id_individuo = i.id_individuo " + " and cd_curso = ? and cd_aluno = ? ";

    /**
     * query to get final grade average
     */
    private static final String Q_MEDIA_FINAL = " select CSE.P_CALC_MEDIAS.CALC_MEDIA_FINAL (a.cd_curso, a.cd_aluno, p.cd_arr_fin) "
            + " from cse.t_alunos a, cse.t_planos p " + " where p.cd_curso = ? " + " and p.cd_plano = ? " + " and a.cd_curso = p.cd_curso " + " and a.cd_aluno = ? " + " and p.cd_publico = 'S' ";

    /**
     * query to find out if there are pending inquiries
     */
    private static final String Q_INQUERITOS_PREENCHER = "SELECT to_number(CD_CURSO) AS CdCurso , to_number(CD_ALUNO) AS CdAluno FROM (\n"
            + "SELECT REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_aluno=[0-9A-Z]+'), 'cd_aluno=') AS CD_ALUNO ,\n"
            + "REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_curso=[0-9A-Z]+'), 'cd_curso=') AS CD_CURSO\n" + ",sum(decode(SURVEY_INSTANCE.STATE_ID,1,1,3,1,0)) TOTAL_INQ_POR_PREENCHER \n"
            + ",sum(decode(SURVEY.IS_MANDATORY || SURVEY_INSTANCE.STATE_ID,'Y1',1,'Y3',1,0)) TOTAL_INQ_OBRIGAT_POR_PREENC\n"
            + "  FROM COMQUEST.SURVEY_INSTANCE SURVEY_INSTANCE ,\nCOMQUEST.SURVEY SURVEY, COMQUEST.PROFILE_INSTANCE PROFILE_INSTANCE, COMQUEST.ACCOUNT_PROFILE AC\nWHERE SURVEY_INSTANCE.SURVEY_ID = SURVEY.ID\n"
            + "AND SURVEY_INSTANCE.PROFILE_INSTANCE_ID = PROFILE_INSTANCE.ID\nAND PROFILE_INSTANCE.ACCOUNT_PROFILE_ID = AC.ID\n" + "AND SURVEY.IS_ACTIVE = 'Y'\n"
            + "AND (NVL(START_DATE,SYSDATE) <= SYSDATE AND NVL(END_DATE,SYSDATE) >= TRUNC(SYSDATE))\n" + "AND UPPER(PROFILE_INSTANCE.PARAMETER_LIST) LIKE '%CD_ALUNO%CD_CURSO%'\n" + " #ACCOUNT_ID#\n"
            + " #PARAMETER_LIST#\n" + "group by REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_aluno=[0-9A-Z]+'), 'cd_aluno='),\n"
            + "REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_curso=[0-9A-Z]+'), 'cd_curso=')\n" + ") WHERE 1 = 1\n ";

    private static final String Q_FIND_PAIS_FISCAL = " select i.cd_pais_fiscal as CdPaisFiscal,"
            + " n.ds_naciona as DsPaisFiscal" + " from cse.t_alunos a, SIGES.T_TBNACIONA n, siges.t_individuo i " + " where a.cd_curso = ? and a.cd_aluno = ? " + " and i.cd_pais_fiscal = n.cd_naciona"
            + "\tand a.id_individuo = i.id_individuo";

    private static final String Q_FIND_INFORMACOES_SIT = " select a.cd_aluno as CdAluno,"
            + " i.nm_completo as NmAlunoInt, i.email as DsEmail" + ", A.CD_SITUA_FIN as CdSituacao, cse.p_manu_cse.devolve_ds_sitalu(A.CD_SITUA_FIN) as CdSituacaoForm,A.AUTORIZA_PUB as CdAutoriz"
            + " ,I.IDENTIFICACAO as NrBi" + ",I.NR_CONTRIBUINTE as NrContrib" + " from cse.t_alunos a, siges.t_individuo i " + " where a.id_individuo = i.id_individuo " + " and cd_curso = ? and cd_aluno = ? ";

    /*
     * *******************Codigos a usar para UPDATE da
     * T_INDIVIDU************
     */
    private static final String Q_UPDATE_ALL_DIG_VERIF_ID = "DIG_VERIF_ID  =?";
    private static final String Q_UPDATE_ALL_DIG_CONF_CC = "DIG_CONF_CC =?";
    private static final String Q_UPDATE_ALL_DT_VALIDADE_BI = "DT_VALD_ID  = to_date(?, 'dd-mm-yyyy')";
    private static final String Q_UPDATE_ALL_DT_VALIDADE_VACINAS = "DT_VAL_VACINAS = to_date(?, 'dd-mm-yyyy')";
    private static final String Q_UPDATE_ALL_DT_EMISSAO_BI = "DT_EMIS_ID  = to_date(?, 'dd-mm-yyyy')";
    private static final String Q_UPDATE_ALL_EMAIL = "email  =?";
    private static final String Q_UPDATE_ALL_CD_B_FISCAL = "NR_REPARTICAO  =?";

    /*
     * *******************Codigos a usar para UPDATE da
     * T_INDIVIDU************
     * ****************************************************
     */
    private static final String Q_UPDATE_ALL_ARQUIVO_BI = "CD_ARQ_ID  =?";
    private static final String Q_UPDATE_ALL_CD_CIVIL = "ESTADO_CIVIL =?";
    private static final String Q_UPDATE_ALL_CD_DEFICIENCIA = "CD_TIPO_NEC_ESP =?";
    private static final String Q_UPDATE_ALL_CD_APOIO_DEFICIENCIA = "CD_APOIO_NEC_ESP =?";
    private static final String Q_UPDATE_ALL_CD_SEXO = "SEXO =?";
    private static final String Q_UPDATE_ALL_DT_NASCIMENTO = "DT_NASCIMENTO  = to_date(?, 'dd-mm-yyyy')";
    private static final String Q_UPDATE_ALL_CD_AUTORIZ = "AUTORIZA_PUB =?";
    private static final String Q_UPDATE_ALL_CD_HABLITA_PAI = "CD_HABILIT_PAI  =?";
    private static final String Q_UPDATE_ALL_CD_HABLITA_MAE = "CD_HABILIT_MAE  =?";
    private static final String Q_UPDATE_ALL_CD_PROFISSAO_PAI = "CD_PROFIS_PAI  =?";
    private static final String Q_UPDATE_ALL_CD_PROFISSAO_MAE = "CD_PROFIS_MAE   =?";
    private static final String Q_UPDATE_ALL_CD_GRUPO_PROF_ALU = "CD_GRUPO_PROF  =?";
    private static final String Q_UPDATE_ALL_CD_GRUPO_PROF_PAI = "CD_GRUPO_PROF_PAI  =?";
    private static final String Q_UPDATE_ALL_CD_GRUPO_PROF_MAE = "CD_GRUPO_PROF_MAE  =?";
    private static final String Q_UPDATE_ALL_CD_SIT_PROF_ALU = "CD_SIT_PROF  =?";
    private static final String Q_UPDATE_ALL_CD_SIT_PROF_PAI = "CD_SIT_PROF_PAI =?";
    private static final String Q_UPDATE_ALL_CD_SIT_PROF_MAE = "CD_SIT_PROF_MAE  =?";
    private static final String Q_UPDATE_ALL_CD_ENSINO_SEC = "CD_TIP_EST_SEC =?";
    private static final String Q_UPDATE_ALL_CD_INST_HABIL_ANT = "CD_INST_HAB_ANT =?";
    private static final String Q_UPDATE_ALL_CD_INST_TRANS = "CD_INST_PROV =?";
    private static final String Q_UPDATE_ALL_CD_PAIS_ENS_SEC = "CD_PAIS_ENS_SEC =?";
    private static final String Q_UPDATE_ALL_CD_CURSO_PROV = "CD_CURSO_PROV =?";
    private static final String Q_UPDATE_ALL_ANO_CONCL_PROV = "ANO_CONCL_PROV =?";
    private static final String Q_UPDATE_ALL_CD_PROFISSAO = "CD_PROFISSAO   =?";
    private static final String Q_UPDATE_ALL_CD_PROVINIENCIA = "CD_LOCAL_PROV =?";
    private static final String Q_UPDATE_ALL_CD_SITUACAO = "CD_SITUA_FIN =?";
    private static final String Q_UPDATE_ALL_CD_CUR_HABIL_ANT = "CD_CUR_HAB_ANT =?";
    private static final String Q_UPDATE_ALL_CD_HABILIT_ALU = "cd_hab_ant =?";
    private static final String Q_UPDATE_ALL_CD_PAIS_PROVENI = "CD_PAIS_HAB_ANT =?";
    private static final String Q_UPDATE_ALL_CD_DUR_CURSO = "DUR_OUT_CUR_FRQ =?";
    private static final String Q_UPDATE_ALL_CD_FREGUESIA = "CD_FREG_MORADA  =?";
    private static final String Q_UPDATE_ALL_CD_FREGUESIA_FR = "CD_FREG_MORADA_2   =?";
    private static final String Q_UPDATE_ALL_CD_PAIS_MORADA = "CD_PAIS_MORADA  =?";
    private static final String Q_UPDATE_ALL_CD_PAIS_MORFER = "CD_PAIS_MORADA_2  =?";
    private static final String Q_UPDATE_ALL_CD_PAIS_FISCAL = "CD_PAIS_FISCAL =?";
    private static final String Q_UPDATE_ALL_COD_POSTAL = "cd_postal =?";
    private static final String Q_UPDATE_ALL_COD_POSTA_FR = "CD_POSTAL_2 =?";
    private static final String Q_UPDATE_ALL_CD_TIPO_ID = "CD_TIPO_ID  =?";
    private static final String Q_UPDATE_ALL_CLASSIFICACAO_FINAL = "classif_final =?";
    private static final String Q_UPDATE_ALL_CD_DESLOCADO = "DESLOCADO =?";
    private static final String Q_UPDATE_ALL_ESTADO_DADOS = "ESTADO_DADOS  =?";
}
