package model.cse.dao;

public class AlunoOracleHome extends AlunoHome {

    private static final String ANO_LECTIVO_ACTUAL = "#ano_lectivo_actual#";

    private static final String FILTROS = "\\$\\{FILTROS\\}";

    private static final String FOTOGRAFIA_FIELD = "FOTOGRAFIA";

    private static final String FOTOGRAFIA_PENDENTE_FIELD = "FOTOGRAFIA_PENDENTE";

    private static final String PERIODO_ACTUAL = "#periodo_actual#";

    private static final String Q_CHECK_USER =
        " select count(*) from cse.t_alunos  where cd_curso = ? and cd_aluno = ? and USER_NETPA_PASS = ? ";

    private static final String Q_COUNT_SEARCH =
        " select count(*) from cse.t_alunos a, siges.t_individuo i where a.id_individuo = i.id_individuo ";

    private static final String Q_CURSO =
        "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A WHERE ";

    private static final String Q_DELETE_FOTOGRAFIA_PENDENTE =
        "UPDATE SIGES.T_FOTOGRAFIAS FOTO "+
        "\tSET FOTO.ESTADO=NULL,"+
        "\tFOTO.FOTOGRAFIA_PENDENTE=empty_blob() "+
        "\tWHERE ID IN (SELECT IND.IDENTIFICACAO "+
        "\tFROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNO A "+
        "\tWHERE IND.ID_INDIVIDUO = A.ID_INDIVIDUO "+
        "\tAND A.CD_ALUNO = ?"+
        "\tAND A.CD_CURSO = ?)";

    private static final String Q_DISTRITO_CONCELHO_FREG =
        ", siges.p_calc.CONCELHO(i.CD_FREG_MORADA) as DescConcelho, siges.p_calc.FREGUESIA(i.CD_FREG_MORADA) as DescFreguesia, siges.p_calc.DISTRITO(i.CD_FREG_MORADA) as DescDistrito, siges.p_calc.CONCELHO(i.CD_FREG_MORADA_2  ) as DescConcelhoFerias, siges.p_calc.FREGUESIA(i.CD_FREG_MORADA_2  ) as DescFreguesiaFerias, siges.p_calc.DISTRITO(i.CD_FREG_MORADA_2  ) as DescDistritoFerias, siges.p_calc.CONCELHO(I.CD_NATURAL) as DescConcelhoNat, siges.p_calc.FREGUESIA(I.CD_NATURAL) as DescFreguesiaNat, siges.p_calc.DISTRITO(I.CD_NATURAL) as DescDistritoNat, siges.p_calc.CONCELHO(HI.CD_LOCAL_PROV) as DescConcelhoIng, siges.p_calc.FREGUESIA(HI.CD_LOCAL_PROV) as DescFreguesiaIng, siges.p_calc.DISTRITO(HI.CD_LOCAL_PROV) as DescDistritoIng ";

    private static final String Q_EXCLUDE_STA_EPO =
        " AND NVL(AVA.Cd_Sta_Epo, '-1') NOT IN (#STATUS_EPOCA#) ";

    private static final String Q_FILTRO_VALIDA_DIVIDA_ALUNO =
        " AND CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(a.cd_curso, a.cd_aluno,'X','T','T',null,0) = ?";

    private static final String Q_FIND_ALL_DADOS_PESSOAIS =
        " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae,to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ,I.SEXO as CdSexo,siges.p_calc.sexo(I.SEXO) as CdSexoForm,i.estado_civil as CdCivil, siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm ,I.IDENTIFICACAO as NrBi, to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi,i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, i.MORADA_CORREIO as MoradaCorreio, a.nr_cartao as NrCartao ,i.CD_ARQ_ID as CdArqBi, siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm ,I.CD_NATURAL as CdNatural, decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm ,HI.CD_LOCAL_PROV as CdProveni, decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm ,i.cd_naciona as CdNaciona, siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm ,a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ,a.cd_curso as CdCurso ,a.protegido as CdProtegido ,a.user_netpa as UsernameNetPa ,a.user_netpa_pass as DsPassword, a.acesso_web AcessoWeb ,i.email as DsEmail ,i.cd_pais_morada as cd_pais_morada ,i.CD_PAIS_MORADA_2 as cd_pais_morfer ,a.suspenso as CdSuspenso from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI ";

    private static final String Q_FIND_ALUNO =
        "SELECT  CDCURSO AS CdCurso, CDALUNO AS CdAluno FROM (";

    private static final String Q_FIND_ALUNO_BY_CONTACORRENTE =
        " SELECT  A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno, I.nm_completo AS NmAlunoInt FROM CSE.T_ALUNOS A, CXA.T_CONTASCORRENTES CC, siges.t_individuo i  WHERE A.CD_CURSO = CC.CD_CURSO  and a.id_individuo = i.id_individuo  AND  A.CD_ALUNO = CC.CD_ALUNO  AND CC.CC_TYPE = 'A'  AND CC.NR_CONTA = ? ";

    private static final String Q_FIND_ALUNO_CURSO =
        " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo ";

    private static final String Q_FIND_ALUNOS_COM_INSCRICAO =
        " SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno, I.nm_completo AS NmAlunoInt "+
        " FROM CSE.T_ALUNOS A, WEB_SIE.T_INSCRI_EXAMES_DISCIP IEX, SIGES.T_INDIVIDUO I, AVALUNO AVA , CURSOS CUR  "+
        " WHERE A.CD_CURSO = IEX.CD_CURSO  AND A.ID_INDIVIDUO = I.ID_INDIVIDUO  "+
        " AND CUR.Cd_Curso = A.CD_CURSO "+
        " AND IEX.CD_LECTIVO = AVA.Cd_Lectivo(+)\n"+
        " AND IEX.CD_CURSO = AVA.Cd_Curso(+)\n"+
        " AND IEX.Cd_Aluno = AVA.Cd_Aluno (+)\n"+
        " AND IEX.Cd_Discip = AVA.Cd_Discip (+)\n"+
        " AND IEX.Cd_Duracao = AVA.Cd_Duracao (+)\n"+
        " AND IEX.Cd_Gru_Ava = AVA.Cd_Gru_Ava (+)\n"+
        " AND IEX.Cd_Avalia = AVA.Cd_Avalia (+)" +
        " AND A.CD_ALUNO = IEX.CD_ALUNO  AND IEX.CD_LECTIVO = ?  ${FILTROS}  GROUP BY IEX.CD_LECTIVO, IEX.CD_DURACAO, A.CD_CURSO, A.CD_ALUNO, I.nm_completo  ";

    private static final String Q_FIND_ALUNOS_INSC =
        " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso as CdCurso, c.nm_curso as DsCurso from cse.t_alunos a , cse.t_histalun h, cse.t_cursos c, siges.t_tbinstituic inst, siges.t_individuo i  where a.cd_curso = c.cd_curso and a.cd_curso = h.cd_curso and a.cd_aluno = h.cd_aluno  and c.cd_publico = 'S' and c.cd_instituic = inst.cd_instituic and a.id_individuo = i.id_individuo  ";

    private static final String Q_FIND_BY_CURSO_ALUNO =
        " select a.cd_aluno as CdAluno, a.id_individuo as IdIndividuo, i.IDENTIFICACAO_BANCARIA AS IdentificacaoBancaria , i.nome as Nome, I.nm_completo as NmAlunoInt, a.id_aluno as IdAluno, i.nm_pai as NmPai, i.nm_mae as NmMae,to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ,I.SEXO as CdSexo,siges.p_calc.sexo(I.SEXO) as CdSexoForm,i.estado_civil as CdCivil, siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm ,I.IDENTIFICACAO as NrBi, to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, to_char(I.DT_VALD_ID,'DD-MM-YYYY') as DtValidadeBi,i.nr_contribuinte as NrContrib, i.MORADA_CORREIO as MoradaCorreio, i.nr_reparticao as CdBfiscal, a.nr_cartao as NrCartao ,i.CD_ARQ_ID as CdArqBi, siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm ,I.CD_NATURAL as CdNatural, decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm ,HI.CD_LOCAL_PROV as CdProveni ,HI.CD_PAIS_ENS_SEC as CdPaisEnsSec, decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm ,i.cd_naciona as CdNaciona, siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm ,a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ,a.cd_curso as CdCurso ,i.ds_morada as DsMorada, i.cd_postal as CdPostal, i.cd_subpos as CdSubPos, siges.p_calc.devolve_ds_postal(i.cd_postal,i.cd_subpos) as CdPostalForm ,i.email as DsEmail, i.nr_telefone as NrTelefone, i.nr_telemovel as NrTelemovel ,i.ds_morada_2 as DsMoradaFr, i.cd_postal_2 as CdPostFr, i.cd_subpos_2 as CdSubPosFr, siges.p_calc.devolve_ds_postal(i.cd_postal_2,i.cd_subpos_2) as CdPostalFrForm ,i.CD_FREG_MORADA CdNatMorada ,siges.p_calc.naturalidade(i.CD_FREG_MORADA,'N') Freguesia1 ,i.CD_FREG_MORADA_2   CdNatMorfer ,siges.p_calc.naturalidade(i.CD_FREG_MORADA_2  ,'N') Freguesia2 ,i.nr_telefone_2 as NrTelFer, A.USER_NETPA as UsernameNetPa, A.USER_NETPA_PASS as DsPassword ,a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ,i.morada_valida as MoradaValida, siges.p_calc.simnao(i.morada_valida) as MoradaValidaFrom ,i.morada_valida_2 as MoradaValidaFr, siges.p_calc.simnao(i.morada_valida_2) as MoradaValidaFrFrom ,HI.CD_INGRESSO as CdIngress, cse.p_manu_cse.devolve_ds_ingress(HI.CD_INGRESSO) as CdIngressForm ,to_char(HI.DT_INGRESSO /* A.DT_INGRESS TODO:BO */,'DD-MM-YYYY') as DtIngress ,trim(to_char(HI.NT_INGRESSO,'9990.00')) as NrMedIng,to_char( hi.DT_INGRESSO   /*a.dt_reingre TODO:BO */,'DD-MM-YYYY') as DtReIngress,hi.CD_INST_PROV as CdInstTrans,siges.p_calc.devolve_ds_instituicao_prov(hi.CD_INST_PROV) as DsInstTrans ,to_char(a.DT_REQ_DIP_FIN,'DD-MM-YYYY') as DtReqDiploma ,a.PAG_LIV_TER_FIN as CdLivro,siges.p_calc.devolve_ds_cursos_prov(hi.CD_CURSO_PROV) as CursoInst ,cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as Situacao ,a.CD_QUALITA_FIN as CdQualita, cse.p_manu_cse.devolve_ds_qualita(a.CD_QUALITA_FIN) as CdQualitaForm, a.observacoes as DsObserv ,hi.cd_hab_ant /* TODO: BO */ as CdHabilitAlu, manu_cse.devolve_ds_habilit_alu(hi.cd_hab_ant /* i.cd_habilit_alu ????? */) as CdHabilitAluForm ,to_char(a.dt_not_par,'DD-MM-YYYY') as DtNotaPar, trim(to_char(nr_not_par,'9990.00')) as NrNotaPar ,to_char(a.dt_not_est,'DD-MM-YYYY') as DtNotaEst, trim(to_char(nr_not_est,'9990.00')) as NrNotaEst ,to_char(a.dt_not_fin,'DD-MM-YYYY') as DtNotaFin, trim(to_char(nr_not_mel,'9990.00')) as NrNotaFin ,to_char(a.dt_not_mel,'DD-MM-YYYY') as DtNotaMel, trim(to_char(nr_not_mel,'9990.00')) as NrNotaMel ,i.CD_TIPO_NEC_ESP as CdTipoDef, manu_cse.devolve_ds_tipo_def(i.CD_TIPO_NEC_ESP) as CdTipoDefForm ,i.CD_APOIO_NEC_ESP as CdApoioDef, manu_cse.devolve_ds_apoio_def(i.CD_APOIO_NEC_ESP) as CdApoioDefForm ,i.cd_entid_pat as CdEntidPatr, manu_cse.devolve_ds_entid_patronal(i.cd_entid_pat) as CdEntidPatrForm ,i.cd_profissao as CdProfissao, manu_cse.devolve_ds_profis_alu(i.cd_profissao)  as CdProfissaoForm ,i.nr_exp_prof as NrExpProf ,i.cd_profis_pai as CdProfisPai, manu_cse.devolve_ds_profis_pai(i.cd_profis_pai) as CdProfisPaiForm ,i.cd_habilit_pai as CdHabilitPai, manu_cse.devolve_ds_habilit_pai(i.cd_habilit_pai) as CdHabilitPaiForm ,i.cd_profis_mae as CdProfisMae, manu_cse.devolve_ds_profis_mae(i.cd_profis_mae) as CdProfisMaeForm ,i.cd_habilit_mae as CdHabilitMae, manu_cse.devolve_ds_habilit_mae(i.cd_habilit_mae) as CdHabilitMaeForm ,a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm, a.CD_SITUA_FIN as CdSituacao ,i.cd_pais_morada as cd_pais_morada ,a.suspenso as CdSuspenso, to_char(I.DT_VAL_VACINAS,'DD-MM-YYYY') as DtValVacinas ,i.CD_PAIS_MORADA_2 as cd_pais_morfer ,HI.NR_CAND_ENS_SUP as NrCadEnsSup ,I.CD_SIT_PROF as CdSitProfAlun ,I.CD_SIT_PROF_PAI as CdSitProfPai ,I.CD_SIT_PROF_MAE as CdSitProfMae ,HI.NR_RET_ENS_SEC as NrRetSecundario ,HI.CD_TIP_EST_SEC as CdEnsinoSec ,HI.CD_TIP_EST_SEC as CdEnsinoSec ,HI.CD_PAIS_HAB_ANT as CdPaisProveni ,HI.classif_final as ClassificacaoFinal ,I.DESLOCADO as cdDeslocado ,A.DUR_OUT_CUR_FRQ as CdDurCurso ,A.UND_DUR_OUT_CUR_FRQ as CdUniDurCurso ,hi.CD_CURSO_PROV as CdCursoProv ,HI.ORD_INGRESSO as NrOrdemIng ,I.CD_TIPO_ID as CdTipoId"+
        " ,siges.p_calc.devolve_ds_naciona(HI.CD_PAIS_HAB_ANT, 'S') AS DsPaisProveni,  HI.ANO_CONCL_PROV AnoConclProv" +
        ",  siges.p_calc.devolve_ds_naciona(HI.CD_PAIS_ENS_SEC, 'S') AS DsPaisEnsSec, cse.p_manu_cse.DEVOLVE_CD_INSTITUIC(a.cd_curso) AS CdInstituicao," +
        " cse.p_manu_cse.DEVOLVE_DS_INSTITUIC(a.cd_curso) AS DsInstituicao, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso" +
        ",  NR_SEG_SOCIAL as NrSegurancaSocial,  I.CD_GRUPO_PROF as CdGrupoProfAlu" +
        ",  CD_GRUPO_PROF_PAI as CdGrupoProfPai,  calc.DEVOLVE_DS_TBGRUPO_PROF(CD_GRUPO_PROF_PAI) as CdGrupoProfPaiForm," +
        "  CD_GRUPO_PROF_MAE as CdGrupoProfMae,  calc.DEVOLVE_DS_TBGRUPO_PROF(CD_GRUPO_PROF_MAE) as CdGrupoProfMaeForm" +
        ", i.cd_pais_fiscal as CdPaisFiscal,  hi.CD_INST_HAB_ANT as CdInstHabilAnt,  HI.CD_CUR_HAB_ANT as CdCurHabilAnt" +
        " ,  I.DIG_VERIF_ID as digVerifId,  I.DIG_CONF_CC as digConfCC"+
        "" ;

    private static final String Q_FIND_COD_FREGUESIA =
        " select i.CD_FREG_MORADA as cdFreguesia from cse.t_alunos a, siges.t_individuo i  where a.id_individuo = i.id_individuo and a.cd_curso = ? and a.cd_aluno = ? ";

    private static final String Q_FIND_COD_FREGUESIA_FR =
        " select i.CD_FREG_MORADA_2   as cdFreguesiaFr from cse.t_alunos a, siges.t_individuo i  where  a.id_individuo = i.id_individuo and  a.cd_curso = ? and a.cd_aluno = ? ";

    private static final String Q_FIND_COD_FREGUESIA_ING =
        " select HI.CD_LOCAL_PROV as cdFreguesia from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI  where  a.id_individuo = i.id_individuo and hi.id_aluno = a.id_aluno and  a.cd_curso = ? and a.cd_aluno = ? ";

    private static final String Q_FIND_COD_NAT_FREGUESIA =
        " select i.cd_natural as cdFreguesia from cse.t_alunos a, siges.t_individuo i  where  a.id_individuo = i.id_individuo and  a.cd_curso = ? and a.cd_aluno = ? ";

    private static final String Q_FIND_CONTACTOS =
        " select i.NOME as NmAlunoInt, MANU_CSE.DEVOLVE_NM_CURSO(cd_curso) as DsCurso, i.email_inst AS EmailInst "+
        ",to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento"+
        " ,i.sexo as CdSexo,siges.p_calc.sexo(i.sexo) as CdSexoForm"+
        ", i.ds_morada as DsMorada, i.cd_postal as CdPostal, i.cd_subpos as CdSubPos,"+
        " siges.p_calc.devolve_ds_postal(i.cd_postal,i.cd_subpos) as CdPostalForm ,"+
        "i.email as DsEmail, i.nr_telefone as NrTelefone, i.nr_telemovel as NrTelemovel "+
        ",i.ds_morada_2 as DsMoradaFr, i.cd_postal_2 as CdPostFr, i.cd_subpos_2 as CdSubPosFr, "+
        "siges.p_calc.devolve_ds_postal(i.cd_postal_2,i.cd_subpos_2) as CdPostalFrForm "+
        ",siges.p_calc.naturalidade(i.CD_FREG_MORADA,'N') Freguesia1 "+
        ",siges.p_calc.naturalidade(i.CD_FREG_MORADA_2  ,'N') Freguesia2 "+
        ",i.nr_telefone_2 as NrTelFer, A.USER_NETPA as UsernameNetPa, A.USER_NETPA_PASS as DsPassword "+
        ",a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm "+
        ",i.morada_valida as MoradaValida, siges.p_calc.simnao(i.morada_valida) as MoradaValidaFrom "+
        ",i.morada_valida_2 as MoradaValidaFr, i.id_individuo as IdIndividuo"+
        " ,a.protegido as CdProtegido"+
        ", siges.p_calc.simnao(i.morada_valida_2) as MoradaValidaFrFrom"+
        " from cse.t_alunos a, siges.t_individuo i  where a.id_individuo = i.id_individuo  and cd_curso = ? and cd_aluno = ? ";

    private static final String Q_FIND_DADOS_BY_ID_INDIVIDUO =
        " select "+
        "\t\ti.IDENTIFICACAO as NrBi, "+
        "\ta.cd_curso as CdCurso,  "+
        "\ta.cd_aluno as CdAluno,  a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i  "+
        "\twhere a.id_individuo = i.id_individuo "+
        "\tand i.id_individuo = ? ";

}
