/*
 * Oracle-dialect data access for student records, reading and writing the student, person,
 * ingress-history, photo, enrolment and exam tables and mapping rows into AlunoData. Most public
 * methods open their own connection from SigesNetDataUtil, run one SQL statement or anonymous
 * PL/SQL block, and close the statement and connection in a finally block that swallows close
 * errors. Single-student finders go through getAlunoDataFromQuery, which binds course then student
 * and passes the query text to getDataFromResultSet, so only the aliases written in that text are
 * read back. List finders build optional WHERE fragments and then bind values in the same
 * conditional order; they can wrap the text in SELECT COUNT(*) or pass it through an
 * OrderByClause. processAlunos builds dynamic-group membership by joining item queries with
 * INTERSECT inside a group and UNION across groups.
 */
package model.cse.dao;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import model.SigesNetDataUtil;
import pt.digitalis.siges.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.digitalis.utils.common.StringUtils;
import pt.digitalis.utils.config.ConfigurationException;
import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

//--------------------------------------------------------------------------------
/**
    Implementação do acesso a entidades Aluno utilizando um dialecto Oracle.
*/
//--------------------------------------------------------------------------------
public class AlunoOracleHome extends AlunoHome {


	/**
	 * Shared Oracle helper, used for the accent-insensitive name clause and for reading photo
	 * streams into byte arrays. It must stay above WHERE_NM_ALUNO: static initializers run in
	 * textual order, and that constant calls this helper during class initialization, so moving it
	 * below would make the call see null.
	 */
	private static UtilDBFunctions dbUtil = OracleUtilDBFunctions
			.getInstance();

    /**
     * Placeholder for the current academic-year code. processAlunos replaces it with the caller's
     * value by text substitution, and it sits inside single quotes in the item queries, so the
     * value ends up as a SQL literal and is not a bind parameter.
     */
    private static final String ANO_LECTIVO_ACTUAL = "#ano_lectivo_actual#";

    /**
     * Regex form of the ${FILTROS} marker. The dollar sign and braces are escaped because
     * String.replaceAll treats its first argument as a regular expression. finderAlunosComExames
     * uses the same pattern inline to splice its filter text into the exam query.
     */
    private static final String FILTROS = "\\$\\{FILTROS\\}";

    /**
     * Column that holds the approved photo. findFotografia and updateFotografia choose between
     * this column and FOTOGRAFIA_PENDENTE according to their pending flag.
     */
    private static final String FOTOGRAFIA_FIELD = "FOTOGRAFIA";

    /**
     * Column that holds a photo waiting for approval. deleteFotografiaPendente resets it to
     * empty_blob(), and updateFotografia writes here when pending is true.
     */
    private static final String FOTOGRAFIA_PENDENTE_FIELD = "FOTOGRAFIA_PENDENTE";

    /**
     * Placeholder for the current period code. Like ANO_LECTIVO_ACTUAL, processAlunos substitutes
     * it as quoted literal text before the statement is prepared.
     */
    private static final String PERIODO_ACTUAL = "#periodo_actual#";

    /**
     * Count of students that match course, code and stored password. checkUser runs the same text
     * and accepts only a count of exactly 1.
     */
    private static final String Q_CHECK_USER =
        " select count(*) from cse.t_alunos  where cd_curso = ? and cd_aluno = ? and USER_NETPA_PASS = ? ";

    /**
     * Counting query over the student-person join. countSearchDadosPessoais starts from the same
     * join and appends optional filters to it.
     */
    private static final String Q_COUNT_SEARCH =
        " select count(*) from cse.t_alunos a, siges.t_individuo i where a.id_individuo = i.id_individuo ";

    /**
     * Selection prefix that ends in an open WHERE, so a condition must be appended before it can
     * run. It mirrors the item 1 branch in processAlunos.
     */
    private static final String Q_CURSO =
        "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A WHERE ";

    /**
     * Resets photo state and the pending blob for the rows whose ID is returned by the subquery.
     * The placeholders come in the order student code, then course code.
     */
    private static final String Q_DELETE_FOTOGRAFIA_PENDENTE =
        "UPDATE SIGES.T_FOTOGRAFIAS FOTO "+
        "\tSET FOTO.ESTADO=NULL,"+
        "\tFOTO.FOTOGRAFIA_PENDENTE=empty_blob() "+
        "\tWHERE ID IN (SELECT IND.IDENTIFICACAO "+
        "\tFROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNO A "+
        "\tWHERE IND.ID_INDIVIDUO = A.ID_INDIVIDUO "+
        "\tAND A.CD_ALUNO = ?"+
        "\tAND A.CD_CURSO = ?)";

    /**
     * Select-list fragment with a leading comma that adds concelho, freguesia and distrito
     * descriptions for the main address, the second address, the birthplace and the ingress
     * provenance. It refers to aliases i and HI, so the host query must join T_INDIVIDUO as i and
     * T_HIST_INGRESSO as HI.
     */
    private static final String Q_DISTRITO_CONCELHO_FREG =
        ", siges.p_calc.CONCELHO(i.CD_FREG_MORADA) as DescConcelho, siges.p_calc.FREGUESIA(i.CD_FREG_MORADA) as DescFreguesia, siges.p_calc.DISTRITO(i.CD_FREG_MORADA) as DescDistrito, siges.p_calc.CONCELHO(i.CD_FREG_MORADA_2  ) as DescConcelhoFerias, siges.p_calc.FREGUESIA(i.CD_FREG_MORADA_2  ) as DescFreguesiaFerias, siges.p_calc.DISTRITO(i.CD_FREG_MORADA_2  ) as DescDistritoFerias, siges.p_calc.CONCELHO(I.CD_NATURAL) as DescConcelhoNat, siges.p_calc.FREGUESIA(I.CD_NATURAL) as DescFreguesiaNat, siges.p_calc.DISTRITO(I.CD_NATURAL) as DescDistritoNat, siges.p_calc.CONCELHO(HI.CD_LOCAL_PROV) as DescConcelhoIng, siges.p_calc.FREGUESIA(HI.CD_LOCAL_PROV) as DescFreguesiaIng, siges.p_calc.DISTRITO(HI.CD_LOCAL_PROV) as DescDistritoIng ";

    /**
     * Exclusion of evaluation statuses. #STATUS_EPOCA# is replaced by one bind marker per excluded
     * value. NVL turns a missing status into '-1', so exam rows left without an outer-joined
     * evaluation are kept unless '-1' is itself in the excluded list.
     */
    private static final String Q_EXCLUDE_STA_EPO =
        " AND NVL(AVA.Cd_Sta_Epo, '-1') NOT IN (#STATUS_EPOCA#) ";

    /**
     * Debt filter that compares the result of the cash-module validation function with a bound
     * flag value. finderAlunosComExames appends the same text when dividaAluno is non-empty.
     */
    private static final String Q_FILTRO_VALIDA_DIVIDA_ALUNO =
        " AND CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(a.cd_curso, a.cd_aluno,'X','T','T',null,0) = ?";

    /**
     * Personal-data select list with a FROM clause but no WHERE, so the caller has to supply the
     * join and filter conditions for the three tables.
     */
    private static final String Q_FIND_ALL_DADOS_PESSOAIS =
        " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae,to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ,I.SEXO as CdSexo,siges.p_calc.sexo(I.SEXO) as CdSexoForm,i.estado_civil as CdCivil, siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm ,I.IDENTIFICACAO as NrBi, to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi,i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, i.MORADA_CORREIO as MoradaCorreio, a.nr_cartao as NrCartao ,i.CD_ARQ_ID as CdArqBi, siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm ,I.CD_NATURAL as CdNatural, decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm ,HI.CD_LOCAL_PROV as CdProveni, decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm ,i.cd_naciona as CdNaciona, siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm ,a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ,a.cd_curso as CdCurso ,a.protegido as CdProtegido ,a.user_netpa as UsernameNetPa ,a.user_netpa_pass as DsPassword, a.acesso_web AcessoWeb ,i.email as DsEmail ,i.cd_pais_morada as cd_pais_morada ,i.CD_PAIS_MORADA_2 as cd_pais_morfer ,a.suspenso as CdSuspenso from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI ";

    /**
     * Opens a derived table over an inner student query. Q_WHERE_CURSO_ALUNO closes it and filters
     * by course and student. processAlunos builds the same wrapper inline.
     */
    private static final String Q_FIND_ALUNO =
        "SELECT  CDCURSO AS CdCurso, CDALUNO AS CdAluno FROM (";

    /**
     * Looks up the student that owns a current account of type 'A' by account number, through a
     * single placeholder.
     */
    private static final String Q_FIND_ALUNO_BY_CONTACORRENTE =
        " SELECT  A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno, I.nm_completo AS NmAlunoInt FROM CSE.T_ALUNOS A, CXA.T_CONTASCORRENTES CC, siges.t_individuo i  WHERE A.CD_CURSO = CC.CD_CURSO  and a.id_individuo = i.id_individuo  AND  A.CD_ALUNO = CC.CD_ALUNO  AND CC.CC_TYPE = 'A'  AND CC.NR_CONTA = ? ";

    /**
     * Base student list with course name. Callers append "and ..." conditions after the person
     * join.
     */
    private static final String Q_FIND_ALUNO_CURSO =
        " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo ";

    /**
     * Exam-enrolment selection that contains a ${FILTROS} marker. The (+) outer joins on AVALUNO
     * keep enrolments that have no evaluation row, and the GROUP BY returns one row per year,
     * period, course and student.
     */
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

    /**
     * Base of the enrolment listing: history, public courses and institution joined to the student
     * and person. processQueryInscricoesAluno starts from the same text.
     */
    private static final String Q_FIND_ALUNOS_INSC =
        " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso as CdCurso, c.nm_curso as DsCurso from cse.t_alunos a , cse.t_histalun h, cse.t_cursos c, siges.t_tbinstituic inst, siges.t_individuo i  where a.cd_curso = c.cd_curso and a.cd_curso = h.cd_curso and a.cd_aluno = h.cd_aluno  and c.cd_publico = 'S' and c.cd_instituic = inst.cd_instituic and a.id_individuo = i.id_individuo  ";

    /**
     * Full student select list with no FROM clause. It is meant to be followed by
     * WHERE_CD_ALUNO_CD_CURSO, which supplies the three tables and the course and student
     * placeholders. findAluno runs an equivalent query inline.
     */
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

    /**
     * Parish code of the main address, with the course and student placeholders in that order.
     */
    private static final String Q_FIND_COD_FREGUESIA =
        " select i.CD_FREG_MORADA as cdFreguesia from cse.t_alunos a, siges.t_individuo i  where a.id_individuo = i.id_individuo and a.cd_curso = ? and a.cd_aluno = ? ";

    /**
     * Parish code of the second address, with the same placeholder order as Q_FIND_COD_FREGUESIA.
     */
    private static final String Q_FIND_COD_FREGUESIA_FR =
        " select i.CD_FREG_MORADA_2   as cdFreguesiaFr from cse.t_alunos a, siges.t_individuo i  where  a.id_individuo = i.id_individuo and  a.cd_curso = ? and a.cd_aluno = ? ";

    /**
     * Provenance place taken from the ingress history, with the course and student placeholders in
     * that order.
     */
    private static final String Q_FIND_COD_FREGUESIA_ING =
        " select HI.CD_LOCAL_PROV as cdFreguesia from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI  where  a.id_individuo = i.id_individuo and hi.id_aluno = a.id_aluno and  a.cd_curso = ? and a.cd_aluno = ? ";

    /**
     * Birthplace code aliased as cdFreguesia. getDataFromResultSet would therefore store it
     * through setFreguesia1.
     */
    private static final String Q_FIND_COD_NAT_FREGUESIA =
        " select i.cd_natural as cdFreguesia from cse.t_alunos a, siges.t_individuo i  where  a.id_individuo = i.id_individuo and  a.cd_curso = ? and a.cd_aluno = ? ";

    /**
     * Contact and access data for one student, with course and student placeholders. findContactos
     * uses an equivalent inline text.
     */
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

    /**
     * Student identifiers for one person id. A person enrolled in several courses yields several
     * rows.
     */
    private static final String Q_FIND_DADOS_BY_ID_INDIVIDUO =
        " select "+
        "\t\ti.IDENTIFICACAO as NrBi, "+
        "\ta.cd_curso as CdCurso,  "+
        "\ta.cd_aluno as CdAluno,  a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i  "+
        "\twhere a.id_individuo = i.id_individuo "+
        "\tand i.id_individuo = ? ";

    /**
     * Counts current ingress rows whose date is null or falls inside any period of the given year.
     * The placeholders are year, course and student, the same order hasHistoricoIngressoActual
     * binds.
     */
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

    /**
     * Pending photo and state for one person id. updateFotografia runs the same text only to test
     * whether a photo row already exists.
     */
    private static final String Q_FIND_FOTOGRAFIA_PENDENTE = " SELECT FOTO.FOTOGRAFIA_PENDENTE, FOTO.ESTADO" + " FROM SIGES.T_FOTOGRAFIAS FOTO, SIGES.T_INDIVIDUO IND" + " WHERE  "
            + " FOTO.ID = IND.ID_INDIVIDUO" + " AND IND.ID_INDIVIDUO = ?" + "";

    /**
     * Pending photo and state reached from course and student code. hasPendingFotografia runs the
     * same join.
     */
    private static final String Q_FIND_FOTOGRAFIA_PENDENTE_CODE_CURSO_CODE_ALUNO = " SELECT FOTO.FOTOGRAFIA_PENDENTE, "
            + " FOTO.ESTADO FROM SIGES.T_FOTOGRAFIAS FOTO, " + " SIGES.T_INDIVIDUO IND, " + " CSE.T_ALUNOS A " + " WHERE A.ID_INDIVIDUO = IND.ID_INDIVIDUO "
            + "   AND FOTO.ID = IND.ID_INDIVIDUO " + " AND A.CD_CURSO = ? " + " AND A.CD_ALUNO = ? " + "";

    /**
     * Creates a photo row with both blobs set to empty_blob() and DATA set to the current date, so
     * later updates always find a row to write into.
     */
    private static final String Q_INSERT_FOTOGRAFIA = " INSERT INTO  SIGES.T_FOTOGRAFIAS (ID, FOTOGRAFIA, FOTOGRAFIA_PENDENTE, DATA)"
            + " VALUES(?,empty_blob(),empty_blob(),SYSDATE )" + "";

    /**
     * Limits exam rows to enrolments whose turma equals the bound value in any of the eight turma
     * columns. It binds turma first, then the year code.
     */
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

    /**
     * Fiscal country code with its description. The inner join to T_TBNACIONA returns no row when
     * the person has no fiscal country.
     */
    private static final String Q_FIND_PAIS_FISCAL = " select i.cd_pais_fiscal as CdPaisFiscal,"
            + " n.ds_naciona as DsPaisFiscal" + " from cse.t_alunos a, SIGES.T_TBNACIONA n, siges.t_individuo i " + " where a.cd_curso = ? and a.cd_aluno = ? " + " and i.cd_pais_fiscal = n.cd_naciona"
            + "\tand a.id_individuo = i.id_individuo";

    /**
     * Short summary for one student: name, email, situation, publication flag, identification and
     * tax number.
     */
    private static final String Q_FIND_INFORMACOES_SIT = " select a.cd_aluno as CdAluno,"
            + " i.nm_completo as NmAlunoInt, i.email as DsEmail" + ", A.CD_SITUA_FIN as CdSituacao, cse.p_manu_cse.devolve_ds_sitalu(A.CD_SITUA_FIN) as CdSituacaoForm,A.AUTORIZA_PUB as CdAutoriz"
            + " ,I.IDENTIFICACAO as NrBi" + ",I.NR_CONTRIBUINTE as NrContrib" + " from cse.t_alunos a, siges.t_individuo i " + " where a.id_individuo = i.id_individuo " + " and cd_curso = ? and cd_aluno = ? ";

    /*
     * *******************Codigos a usar para UPDATE da
     * T_INDIVIDU************
     */
    private static final String Q_UPDATE_ALL_DIG_VERIF_ID = "DIG_VERIF_ID  =?";
    /**
     * Single-column SET fragments, each with one placeholder. The date fragments convert text in
     * day-month-year order through to_date with 'dd-mm-yyyy'.
     */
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
    /**
     * More SET fragments. As the grouping in updateAllAlunoData shows, some belong to tables other
     * than T_INDIVIDUO: CD_TIP_EST_SEC, CD_INST_PROV and CD_LOCAL_PROV are history-of-ingress
     * columns, and DUR_OUT_CUR_FRQ and CD_SITUA_FIN are student columns.
     */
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

	// Fragmentos usados para montar os updates de dados do aluno
	private static final String Q_UPDATE_ALL_MORADA = "ds_morada =?";
	/**
	 * Mailing-address fragment. Its leading space is harmless inside a comma-separated SET list.
	 */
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
	/**
	 * Contact update with twelve placeholders: ten values, then course and student inside the
	 * subquery. updateContactos prepares an equivalent statement and binds in this order.
	 */
	private static final String Q_UPDATE_CONTACTOS = " update SIGES.T_INDIVIDUO  \tset\tDS_MORADA = ?  \t,EMAIL  =?  \t,NR_TELEFONE =?  \t,NR_TELEMOVEL =?  \t,DS_MORADA_2 =?  \t,NR_TELEFONE_2 =?  \t,cd_postal =?  \t,CD_POSTAL_2 =?  \t,cd_subpos =?  \t,CD_SUBPOS_2  =? \tWHERE ID_INDIVIDUO in\t \t(SELECT ID_INDIVIDUO  \tFROM CSE.T_ALUNOS \tWHERE CD_CURSO = ? and  CD_ALUNO = ? ) ";
	/**
	 * Sets the approval state of one photo row by person id. updateFotografiaState uses the same
	 * text.
	 */
	private static final String Q_UPDATE_ESTADO_FOTOGRAFIA = "UPDATE SIGES.T_FOTOGRAFIAS SET ESTADO=? WHERE ID =  ?";
	/**
	 * Refreshes the photo date to the current date. updateFotografia runs it when a pending photo
	 * is stored.
	 */
	private static final String Q_UPDATE_FOTOGRAFIA_PENDENTE_DATA = "UPDATE SIGES.T_FOTOGRAFIAS SET DATA=SYSDATE WHERE ID=?";

	/**
	 * Publication-authorisation update, bound as flag, course, student.
	 */
	private final static String Q_UPDATE_INFORMACOES = " update cse.t_alunos set"
			+ "\tAUTORIZA_PUB =?"
			+ " where cd_curso = ? and   cd_aluno = ?";

	/**
	 * Closes the derived table opened by Q_FIND_ALUNO and restricts it to one course and one
	 * student.
	 */
	private static final String Q_WHERE_CURSO_ALUNO = ") WHERE  CDCURSO=?  AND CDALUNO = ?";
	/**
	 * Date-range filter on review requests. trunc drops the time of day, so a request made late on
	 * the end day still matches.
	 */
	private static final String Q_WHERE_DT_PEDIDO_BETWEEN = " trunc(rn.DT_PEDIDO) BETWEEN ? AND ? ";
	private static final String QUERY_CD_DISCIPLINA = "  AND IEX.Cd_Discip = ? /** CodigoDisciplina */ ";
	/**
	 * Upper bound of the student-code range, inclusive.
	 */
	private static final String QUERY_CODIGO_ALUNO_A = "  AND IEX.cd_aluno <= ? /** codigoAlunoA */ ";
	/**
	 * Lower bound of the student-code range, inclusive.
	 */
	private static final String QUERY_CODIGO_ALUNO_DE = " AND IEX.cd_aluno >= ? /** codigoAlunoDe */";
	/**
	 * Marker that processAlunos replaces with the situation filter for item 21. It occurs twice in
	 * that item's text.
	 */
	private static final String SITUACAO = "#situacao#";
	/**
	 * Closing part of the credential-update PL/SQL block: it finishes the UPDATE's WHERE clause
	 * and puts the PROTEGIDO flag back to 'S' when it was 'S' before.
	 */
	private static final String U_ALUNO_TESTING_PROTEGIDO_FOOTER = "  WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;    IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'S'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      END; ";
	/**
	 * Opening part of the credential-update PL/SQL block. It reads PROTEGIDO, clears it when it is
	 * 'S' and leaves an UPDATE ... set open for the column list.
	 */
	private static final String U_ALUNO_TESTING_PROTEGIDO_HEADER = "DECLARE   SCD_CURSO CSE.T_ALUNOS.CD_CURSO%TYPE := ?;   NCD_ALUNO CSE.T_ALUNOS.CD_ALUNO%TYPE := ?;   SPROTEGIDO  VARCHAR2(1); BEGIN   SELECT PROTEGIDO   INTO SPROTEGIDO   FROM CSE.T_ALUNOS   WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;      IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'N'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      UPDATE CSE.T_ALUNOS set ";
	/**
	 * Fiscal-country update through a person-student subquery, bound as country, course, student.
	 * updatePaisFiscal binds in this order.
	 */
	private static final String UPDATE_PAIS_FISCAL = " UPDATE SIGES.T_INDIVIDUO  SET CD_PAIS_FISCAL = ?   WHERE ID_INDIVIDUO  IN (SELECT IND.ID_INDIVIDUO  FROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS ALU  WHERE IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO  AND ALU.CD_CURSO = ? AND ALU.CD_ALUNO = ?) ";
	/**
	 * Situation update whose placeholders come in the order student then course, which
	 * updateSituacaoAluno follows.
	 */
	private static final String UPDATE_SITUACAO_ALUNO = "UPDATE CSE.T_ALUNOS SET CD_SITUA_FIN = ? WHERE CD_ALUNO = ? AND CD_CURSO = ? ";
	/**
	 * Filter on evaluation group and evaluation code, two placeholders in that order.
	 */
	private static final String WHERE_AVALIACAO = "AND IEX.CD_GRU_AVA = ?AND IEX.CD_AVALIA = ?";
	private static final String WHERE_CD_ALUNO = "AND A.CD_ALUNO = ?";
	private static final String WHERE_CD_ALUNO_CD_CURSO = " from cse.T_ALUNOS a ,  CSE.T_HIST_INGRESSO HI,  SIGES.T_INDIVIDUO I  where i.id_individuo = a.id_individuo  and a.id_aluno = hi.id_aluno  and a.cd_curso = ?  and a.cd_aluno = ? ";
	private static final String WHERE_CD_CURSO = "AND A.CD_CURSO = ? ";
	private static final String WHERE_CD_DURACAO = "AND IEX.CD_DURACAO = ?";
	private static final String WHERE_CD_STA_INSC_EXAM = "AND IEX.CD_STA_INSC_EXAM = ?";
	/**
	 * Opens an IN subquery over review requests and leaves its WHERE clause and closing
	 * parenthesis to the caller. finderAlunosPedidosRevisao builds the same shape inline.
	 */
	private static final String WHERE_PEDIDOSREVISAO = " (a.cd_aluno, a.cd_curso) IN (SELECT rn.cd_aluno, rn.cd_curso FROM web_cse.t_revisao_notas rn WHERE ";
	private static final String WHERE_PEDIDOSREVISAOESTADO = " rn.cd_estado = ? ";
	private static final String WHERE_PEDIDOSREVISAONAONOTAALTERADA = " rn.nr_nota_rev IS NULL ";
	/**
	 * Matches reviews that recorded a revised grade. Q_WHERE_PEDIDOSREVISAONAONOTAALTERADA is its
	 * complement.
	 */
	private static final String WHERE_PEDIDOSREVISAONOTAALTERADA = " rn.nr_nota_rev IS NOT NULL ";
	/**
	 * Credential match using LIKE, so wildcard characters in the bound values widen the match.
	 */
	private static final String WHERE_USERNAME = " and  A.USER_NETPA like ? and A.USER_NETPA_PASS like ?";
	/**
	 * Accent-insensitive name condition with a leading "AND ". It is computed once at class load
	 * from the helper, so it is not a compile-time constant. Callers bind a single name value for
	 * it.
	 */
	private static final String WHERE_NM_ALUNO = "AND " + AlunoOracleHome.dbUtil.ignoreAcentsQuery("I.nm_completo");

	// Define as querys utilizadas para pedir as listas
	private final String Q_SITUACAO_ALUNO_FICHA = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A "
			+ " WHERE ";
	/**
	 * Item 11 prefix. It ends in a bare AND, so a condition on ESTADO_DADOS must follow.
	 */
	private final String Q_ESTADO_DADOS_ALUNO_FICHA = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I WHERE A.ID_INDIVIDUO = I.ID_INDIVIDUO AND";
	/**
	 * Item 2 base: enrolments with CD_STATUS = 1, to which optional discipline conditions are
	 * added.
	 */
	private final String Q_INSCRITO_DISCIP = "SELECT I.CD_CURSO AS CdCurso, I.CD_ALUNO AS CdAluno FROM CSE.T_INSCRI I WHERE CD_STATUS = 1 ";
	/**
	 * Item 6 base: students of public courses, to which institution conditions are added.
	 */
	private final String Q_INSTITUICAO = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S' ";
	/**
	 * Item 9 base: student types valid today in the current year and period. NVL treats a missing
	 * start or end as today, so open-ended rows match.
	 */
	private final String Q_TIPO_ALUNO = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_TIPALUNO A"
			+ " WHERE CD_LECTIVO = '#ano_lectivo_actual#' AND CD_DURACAO = '#periodo_actual#' AND SYSDATE BETWEEN NVL(DT_INI_TIP,SYSDATE) AND NVL(DT_FIM_TIP,SYSDATE) AND A.CD_PUBLICO='S' ";
	/**
	 * Item 8 base: situations valid today in the current year and period, built the same way as
	 * Q_TIPO_ALUNO.
	 */
	private final String Q_SITUACAO_ALUNO_HISTORICO = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A"
			+ " WHERE CD_LECTIVO = '#ano_lectivo_actual#' AND CD_DURACAO = '#periodo_actual#' AND SYSDATE BETWEEN NVL(DT_INI_SIT,SYSDATE) AND NVL(DT_FIM_SIT,SYSDATE) AND A.CD_PUBLICO='S' ";


	/**
	 * Item 21 query: situations in the current period UNION situations in earlier periods of the
	 * same year, meaning those whose end date is not after the start of the current period.
	 * #situacao# appears in both halves.
	 */
	private final String Q_SITUACAO_ALUNO_HISTORICO_PERIODO_ACTUAL = " SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
																	" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#'" +
																	" AND A.CD_DURACAO = '#periodo_actual#'#situacao# UNION  SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
																	" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#' AND A.CD_DURACAO IN   " +
																	"\t(SELECT CD_DURACAO  FROM CSE.T_TBPERIODOLECTIVO P WHERE  P.CD_LECTIVO = '#ano_lectivo_actual#' AND P.DT_FIM <= " +
																	"\t(SELECT P.DT_INICIO FROM CSE.T_TBPERIODOLECTIVO P WHERE " +
																	"\tP.CD_LECTIVO = '#ano_lectivo_actual#'" +
																		"\tAND P.CD_DURACAO = '#periodo_actual#' )) #situacao#";
	/**
	 * Item 7 base: students of public courses, filtered further by degree.
	 */
	private final String Q_CURSO_GRAU = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S'  ";

	/**
	 * Item 3 base: active history rows in the current year, filtered further by curricular year.
	 */
	private final String Q_MATRICULADO_ANO_CUR = "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H "
			+ "WHERE CD_LECTIVO = '#ano_lectivo_actual#' AND CD_ACT_CSE = 'S' ";

	/**
	 * Item 4 base: active history rows of any year, filtered further by year code.
	 */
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

	/**
	 * Students linked to a person with exactly the given email. Several courses give several rows.
	 */
	private static final String Q_USERS_BY_MAIL = " SELECT  A.CD_ALUNO AS CdAluno,  A.CD_CURSO AS CdCurso FROM CSE.T_ALUNOS A," +
					" SIGES.T_INDIVIDUO I  WHERE  A.ID_INDIVIDUO = I.ID_INDIVIDUO  AND  I.EMAIL = ? ";

    /**
     * Returns the single shared instance created by the static initializer below.
     */
    public static AlunoOracleHome getHome() {
		return instance;
	}

	/**
	 * Prefix for the student-table UPDATE in updateAllAlunoData. Although this field is static,
	 * that method reads it through this.
	 */
	private static String Q_UPDATE_ALL_ALUNO_DADOS = " update cse.t_alunos set ";
	/**
	 * Prefix for the ingress-history UPDATE in updateAllAlunoData.
	 */
	private static String Q_UPDATE_ALL_HISTORICO_INGRESSO = " update cse.T_HIST_INGRESSO set ";
	/**
	 * Prefix for the person-table UPDATE in updateAllAlunoData.
	 */
	private static String Q_UPDATE_ALL_INDIVIDUO = " update siges.t_individuo set ";

	/**
	 * Shared instance. It is created after the static strings above it, so those fields are
	 * already set when the constructor runs.
	 */
	private static AlunoOracleHome instance = new AlunoOracleHome();

	// UPDATE ALUNO
	private static final String U_USER_USERNAME = "USER_NETPA = ?,";
	/**
	 * Credential SET fragments that keep a trailing comma. updateUsernamePass removes the last
	 * comma after adding one or both of them.
	 */
	private static final String U_USER_PASS = "USER_NETPA_PASS = ?,";


	/**
	 * Returns true only when the count is exactly 1. Zero matches, or two or more rows with the
	 * same course, code and password, give false. The password is compared byte for byte as passed
	 * in. Example: course 12, student 345 and one matching row give a count of 1, so the result is
	 * true.
	 */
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
			// This result set is never closed directly. Closing the statement in finally also
			// closes its result set, as JDBC requires.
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

	/**
	 * Counts students by optional course, code and name. It reuses the private findAlunos builder
	 * with countResults true and no ordering, so the filters and bindings cannot drift from the
	 * listing. Returns 0 if the count query returns no row.
	 */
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

		// Delegates with countOnly true. In that mode processQueryInscricoesAluno returns a
		// one-element list that holds a Long, or null if no row came back.
		ArrayList resSet = processQueryInscricoesAluno(codCurso, codLectivo,
				codDuracao, anoCurr, cdDiscip, nomeAluno, cdInstituic, null,
				true);
		// A null or empty list becomes 0. Otherwise the single Long is unwrapped, so a list
		// holding 7L returns 7.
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
			// Uses the same builder as findAlunosComExames with countResults true and a null
			// orderBy, so the grouped exam query is wrapped in SELECT COUNT(*). The prepStat
			// argument is null here and is replaced by the statement the builder returns.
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
			// A null orderBy together with count true makes the finder wrap the query in SELECT
			// COUNT(*). res stays null only if the result set has no row.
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

    @Override
    public long countSearchDadosPessoais(Integer codCurso, Long codAluno, String aluno) throws SQLException {
        long res = 0;

        Connection conn = null;
        PreparedStatement prepStat = null;
        // Course and student are appended as numeric literals, taken from the Integer and Long
        // values. Only the name is bound, so it is always parameter 1.
        StringBuffer query = new StringBuffer(" select count(*) from cse.t_alunos a, siges.t_individuo i " +
                "where a.id_individuo = i.id_individuo ");
        try {
            conn = SigesNetDataUtil.getSigesConnection();

            if (codCurso != null) {
                query.append(" and a.cd_curso = ").append(codCurso);
            }
            if (codAluno != null) {
                query.append(" and a.cd_aluno = ").append(codAluno);
            }
            if (aluno != null) {
                query.append(" and upper(i.NM_COMPLETO) like ? ");
            }

            prepStat = conn.prepareStatement(query.toString());
            if (aluno != null) {
                // The name matches case-insensitively because both sides are uppercased and
                // wrapped in wildcards. For example, "sil" becomes '%SIL%' and matches any full
                // name containing SIL.
                prepStat.setString(1, "%" + aluno.toUpperCase() + "%");
            }
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()) {
                res = resSet.getLong(1);
            }
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable e) { }
            try {
                if (conn != null) conn.close();
            } catch (Throwable e) { }
        }
        return res;
    }

    @Override
    public void deleteFotografiaPendente(Integer codCurso, Long codAluno) throws SQLException {
        Connection conn = null;
        PreparedStatement prepStat = null;
        int pos = 1;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Clears the pending photo: ESTADO becomes NULL and FOTOGRAFIA_PENDENTE an empty blob,
            // while the approved FOTOGRAFIA column is left alone. If no row matches, nothing is
            // updated and no error is raised.
            prepStat = conn.prepareStatement("UPDATE SIGES.T_FOTOGRAFIAS FOTO " +
                "\tSET FOTO.ESTADO=NULL," +
                "\tFOTO.FOTOGRAFIA_PENDENTE=empty_blob() " +
                "\tWHERE ID IN (SELECT IND.ID_INDIVIDUO " +
                "\tFROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS A " +
                "\tWHERE IND.ID_INDIVIDUO = A.ID_INDIVIDUO " +
                "\tAND A.CD_ALUNO = ?" +
                "\tAND A.CD_CURSO = ?)");
            // The bind order is student then course because the subquery tests CD_ALUNO before
            // CD_CURSO.
            prepStat.setLong(pos++, codAluno);
            prepStat.setInt(pos++, codCurso);
            prepStat.executeUpdate();
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable e) { }
            try {
                if (conn != null) conn.close();
            } catch (Throwable e) { }
        }
    }

    @Override
    public ArrayList<AlunoData> findAllAlunosPedidosRevisao(Timestamp dateInit, Timestamp dateEnd, Integer estado, Boolean notaAlterada, OrderByClause orderBy) throws SQLException {
        ArrayList<AlunoData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Runs the listing form: count false, with the caller's ordering. curListRowsData from
            // the parent class maps every row into DATA_OBJECT_CLASS instances.
            prepStat = finderAlunosPedidosRevisao(conn, dateInit, dateEnd, estado, notaAlterada, orderBy, false);
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable e) { }
            try {
                if (conn != null) conn.close();
            } catch (Throwable e) { }
        }
        return res;
    }

    @Override
    public ArrayList<AlunoData> findAllDadosPessoais(OrderByClause _orderBy) throws SQLException {
        // Calls searchDadosPessoais with no filters. That query joins the ingress history without
        // any condition on the actual flag, so a student with several history rows is listed once
        // per row.
        return searchDadosPessoais(null, null, null, _orderBy);
    }

    @Override
    public ArrayList<String> findAllTruncatedMoradas() throws SQLException {
        // Samples addresses. The inner block keeps up to 500 non-blank addresses and cuts each one
        // just after its third space. Oracle applies rownum before ORDER BY, so the random order
        // only shuffles those rows. Addresses with fewer than three spaces give instr 0, so substr
        // returns null and the outer filter drops them. At most four values remain. Example: "Rua
        // de Santa Maria 12" becomes "Rua de Santa ".
        String Q_FIND_ALL_TRUNCATED_MORADAS = "SELECT DSMORA" +
                " FROM (SELECT DS_MORADA,"+
                    " substr( DS_MORADA, 0, instr(ds_morada,' ',1,3)) DSMORA FROM siges.t_individuo WHERE ds_morada is not null and ds_morada not like ' ' and rownum <= 500 order by dbms_random.value)" +
                    " WHERE dsmora is not null and rownum <= 4";
        ArrayList<String> res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_ALL_TRUNCATED_MORADAS);
            ResultSet resSet = prepStat.executeQuery();
            // An empty result returns a new empty list instead of null.
            if (!resSet.next()) {
                return new ArrayList<>();
            }
            res = new ArrayList<>();
            // The first row was already consumed by the emptiness check, so the loop reads the
            // current row before advancing and stops once the cursor passes the last row.
            while (!resSet.isAfterLast()) {
                res.add(resSet.getString(1));

                resSet.next();
            }
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable e) { }
            try {
                if (conn != null) conn.close();
            } catch (Throwable e) { }
        }
        return res;
    }

    @Override
    public AlunoData findAluno(Integer codCurso, Long codAluno) throws SQLException {
        // Full record for one student. The history join has no condition on the actual flag, so a
        // student with no history row yields null, and with several rows only the first row
        // returned is mapped, because getDataFromResultSet reads a single row.
        return getAlunoDataFromQuery("" +
                " select a.cd_aluno as CdAluno, a.id_individuo as IdIndividuo, i.IDENTIFICACAO_BANCARIA AS IdentificacaoBancaria " +
                ", i.nome as Nome, I.nm_completo as NmAlunoInt, a.id_aluno as IdAluno, i.nm_pai as NmPai, i.nm_mae as NmMae" +
                ",to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento " +
                ",I.SEXO as CdSexo,siges.p_calc.sexo(I.SEXO) as CdSexoForm" +
                ",i.estado_civil as CdCivil, siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm " +
                ",I.IDENTIFICACAO as NrBi, to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, to_char(I.DT_VALD_ID,'DD-MM-YYYY') as DtValidadeBi" +
                ",i.nr_contribuinte as NrContrib, i.MORADA_CORREIO as MoradaCorreio, i.nr_reparticao as CdBfiscal, a.nr_cartao as NrCartao " +
                ",i.CD_ARQ_ID as CdArqBi, siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm " +
                ",I.CD_NATURAL as CdNatural, decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm " +
                ",HI.CD_LOCAL_PROV as CdProveni ,HI.CD_PAIS_ENS_SEC as CdPaisEnsSec" +
                ", decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm " +
                ",i.cd_naciona as CdNaciona, siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm " +
                ",a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm " +
                ",a.cd_curso as CdCurso " +
                ",i.ds_morada as DsMorada, i.cd_postal as CdPostal, i.cd_subpos as CdSubPos, siges.p_calc.devolve_ds_postal(i.cd_postal,i.cd_subpos) as CdPostalForm " +
                ",i.email as DsEmail, i.nr_telefone as NrTelefone, i.nr_telemovel as NrTelemovel " +
                ",i.ds_morada_2 as DsMoradaFr, i.cd_postal_2 as CdPostFr, i.cd_subpos_2 as CdSubPosFr, siges.p_calc.devolve_ds_postal(i.cd_postal_2,i.cd_subpos_2) as CdPostalFrForm " +
                ",i.CD_FREG_MORADA CdNatMorada " +
                ",siges.p_calc.naturalidade(i.CD_FREG_MORADA,'N') Freguesia1 " +
                ",i.CD_FREG_MORADA_2   CdNatMorfer " +
                ",siges.p_calc.naturalidade(i.CD_FREG_MORADA_2  ,'N') Freguesia2 " +
                ",i.nr_telefone_2 as NrTelFer, A.USER_NETPA as UsernameNetPa, A.USER_NETPA_PASS as DsPassword " +
                ",a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm " +
                ",i.morada_valida as MoradaValida, siges.p_calc.simnao(i.morada_valida) as MoradaValidaFrom " +
                ",i.morada_valida_2 as MoradaValidaFr, siges.p_calc.simnao(i.morada_valida_2) as MoradaValidaFrFrom " +
                ",HI.CD_INGRESSO as CdIngress, cse.p_manu_cse.devolve_ds_ingress(HI.CD_INGRESSO) as CdIngressForm " +
                ",to_char(HI.DT_INGRESSO /* A.DT_INGRESS TODO:BO */,'DD-MM-YYYY') as DtIngress " +
                ",trim(to_char(HI.NT_INGRESSO,'9990.00')) as NrMedIng,to_char( hi.DT_INGRESSO   /*a.dt_reingre TODO:BO */,'DD-MM-YYYY') as DtReIngress,hi.CD_INST_PROV as CdInstTrans,siges.p_calc.devolve_ds_instituicao_prov(hi.CD_INST_PROV) as DsInstTrans " +
                ",to_char(a.DT_REQ_DIP_FIN,'DD-MM-YYYY') as DtReqDiploma " +
                ",a.PAG_LIV_TER_FIN as CdLivro,siges.p_calc.devolve_ds_cursos_prov(hi.CD_CURSO_PROV) as CursoInst " +
                ",cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as Situacao " +
                ",a.CD_QUALITA_FIN as CdQualita, cse.p_manu_cse.devolve_ds_qualita(a.CD_QUALITA_FIN) as CdQualitaForm, a.observacoes as DsObserv " +
                ",hi.cd_hab_ant /* TODO: BO */ as CdHabilitAlu, manu_cse.devolve_ds_habilit_alu(hi.cd_hab_ant /* i.cd_habilit_alu ????? */) as CdHabilitAluForm " +
                ",to_char(a.dt_not_par,'DD-MM-YYYY') as DtNotaPar, trim(to_char(nr_not_par,'9990.00')) as NrNotaPar " +
                ",to_char(a.dt_not_est,'DD-MM-YYYY') as DtNotaEst, trim(to_char(nr_not_est,'9990.00')) as NrNotaEst " +
                ",to_char(a.dt_not_fin,'DD-MM-YYYY') as DtNotaFin, trim(to_char(nr_not_mel,'9990.00')) as NrNotaFin " +
                ",to_char(a.dt_not_mel,'DD-MM-YYYY') as DtNotaMel, trim(to_char(nr_not_mel,'9990.00')) as NrNotaMel " +
                ",i.CD_TIPO_NEC_ESP as CdTipoDef, manu_cse.devolve_ds_tipo_def(i.CD_TIPO_NEC_ESP) as CdTipoDefForm " +
                ",i.CD_APOIO_NEC_ESP as CdApoioDef, manu_cse.devolve_ds_apoio_def(i.CD_APOIO_NEC_ESP) as CdApoioDefForm " +
                ",i.cd_entid_pat as CdEntidPatr, manu_cse.devolve_ds_entid_patronal(i.cd_entid_pat) as CdEntidPatrForm" +
                " ,i.cd_profissao as CdProfissao, manu_cse.devolve_ds_profis_alu(i.cd_profissao)  as CdProfissaoForm" +
                " ,i.nr_exp_prof as NrExpProf" +
                " ,i.cd_profis_pai as CdProfisPai, manu_cse.devolve_ds_profis_pai(i.cd_profis_pai) as CdProfisPaiForm" +
                " ,i.cd_habilit_pai as CdHabilitPai, manu_cse.devolve_ds_habilit_pai(i.cd_habilit_pai) as CdHabilitPaiForm" +
                " ,i.cd_profis_mae as CdProfisMae, manu_cse.devolve_ds_profis_mae(i.cd_profis_mae) as CdProfisMaeForm" +
                " ,i.cd_habilit_mae as CdHabilitMae, manu_cse.devolve_ds_habilit_mae(i.cd_habilit_mae) as CdHabilitMaeForm " +

                ",a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm, a.CD_SITUA_FIN as CdSituacao " +
                ",i.cd_pais_morada as cd_pais_morada " +
                ",a.suspenso as CdSuspenso, to_char(I.DT_VAL_VACINAS,'DD-MM-YYYY') as DtValVacinas " +
                ",i.CD_PAIS_MORADA_2 as cd_pais_morfer " +
                ",HI.NR_CAND_ENS_SUP as NrCadEnsSup " +
                ",I.CD_SIT_PROF as CdSitProfAlun " +
                ",I.CD_SIT_PROF_PAI as CdSitProfPai " +
                ",I.CD_SIT_PROF_MAE as CdSitProfMae " +
                ",HI.NR_RET_ENS_SEC as NrRetSecundario " +
                ",HI.CD_TIP_EST_SEC as CdEnsinoSec " +
                ",HI.CD_TIP_EST_SEC as CdEnsinoSec " +
                ",HI.CD_PAIS_HAB_ANT as CdPaisProveni " +
                ",HI.classif_final as ClassificacaoFinal " +
                ",I.DESLOCADO as cdDeslocado " +
                ",A.DUR_OUT_CUR_FRQ as CdDurCurso " +
                ",A.UND_DUR_OUT_CUR_FRQ as CdUniDurCurso " +
                ",hi.CD_CURSO_PROV as CdCursoProv " +
                ",HI.ORD_INGRESSO as NrOrdemIng " +
                ",I.CD_TIPO_ID as CdTipoId " +
                ",siges.p_calc.devolve_ds_naciona(HI.CD_PAIS_HAB_ANT, 'S') AS DsPaisProveni, " +
                " HI.ANO_CONCL_PROV AnoConclProv, " +
                " siges.p_calc.devolve_ds_naciona(HI.CD_PAIS_ENS_SEC, 'S') AS DsPaisEnsSec," +
                " cse.p_manu_cse.DEVOLVE_CD_INSTITUIC(a.cd_curso) AS CdInstituicao," +
                " cse.p_manu_cse.DEVOLVE_DS_INSTITUIC(a.cd_curso) AS DsInstituicao," +
                " CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso, " +
                " NR_SEG_SOCIAL as NrSegurancaSocial, " +
                " I.CD_GRUPO_PROF as CdGrupoProfAlu, " +
                " CD_GRUPO_PROF_PAI as CdGrupoProfPai, " +
                " calc.DEVOLVE_DS_TBGRUPO_PROF(CD_GRUPO_PROF_PAI) as CdGrupoProfPaiForm, " +
                " CD_GRUPO_PROF_MAE as CdGrupoProfMae, " +
                " calc.DEVOLVE_DS_TBGRUPO_PROF(CD_GRUPO_PROF_MAE) as CdGrupoProfMaeForm," +
                " i.cd_pais_fiscal as CdPaisFiscal, " +
                " hi.CD_INST_HAB_ANT as CdInstHabilAnt, " +
                " HI.CD_CUR_HAB_ANT as CdCurHabilAnt " +
                ",  I.DIG_VERIF_ID as digVerifId, " +
                " I.DIG_CONF_CC as digConfCC " +

                "from cse.T_ALUNOS a " +
                ",  CSE.T_HIST_INGRESSO HI," +
                "  SIGES.T_INDIVIDUO I " +
                " where i.id_individuo = a.id_individuo " +
                " and a.id_aluno = hi.id_aluno " +
                " and a.cd_curso = ? " +
                " and a.cd_aluno = ? ", codCurso, codAluno);
    }

    @Override
    public AlunoData findAlunoByConta(Integer nrConta) throws SQLException {
        AlunoData res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Resolves a type 'A' current account to its student. Only the first row is mapped
            // through the parent's curRowData, and null is returned when no row is found.
            prepStat = conn.prepareStatement(
                    " SELECT " +
                        " A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno, I.nm_completo AS NmAlunoInt" +
                    " FROM CSE.T_ALUNOS A, CXA.T_CONTASCORRENTES CC, siges.t_individuo i " +
                    " WHERE A.CD_CURSO = CC.CD_CURSO " +
                    " and a.id_individuo = i.id_individuo " +
                    " AND  A.CD_ALUNO = CC.CD_ALUNO " +
                    " AND CC.CC_TYPE = 'A' " +
                    " AND CC.NR_CONTA = ? ");
            prepStat.setInt(1, nrConta);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()) {
                res = (AlunoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable e) { }
            try {
                if (conn != null) conn.close();
            } catch (Throwable e) { }
        }
        return res;
    }

    @Override
    public ArrayList<AlunoData> findAlunoByUsername(String username, String password) throws SQLException {
        ArrayList<AlunoData> res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Exact, case-sensitive equality on both username and password. An empty list means no
            // match, and several courses sharing the same credentials give several rows.
            prepStat = conn.prepareStatement(" select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo  and  A.USER_NETPA = ? and A.USER_NETPA_PASS = ?");
            int i = 1;
            prepStat.setString(i++, username);
            prepStat.setString(i++, password);

            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable e) { }
            try {
                if (conn != null) conn.close();
            } catch (Throwable e) { }
        }
        return res;
    }

    // --------------------------------- Abstract Implementations ---------------------------------

    // ------------------------- Extra Finders --------------------------------------

    @Override
    public AlunoData findAlunoWithDistrConcFreg(Integer codCurso, Long codAluno) throws SQLException {
        // Same record as findAluno, plus person id and concelho, freguesia and distrito
        // descriptions for the main address, second address, birthplace and ingress provenance. It
        // has the same inner join on the history table, so a student without a history row gives
        // null.
        final String ALUNO_D94 = " select a.cd_aluno as CdAluno, a.id_individuo as IdIndividuo, "
                + "i.IDENTIFICACAO_BANCARIA AS IdentificacaoBancaria , "
                + "i.nome as Nome, I.nm_completo as NmAlunoInt, a.id_aluno as IdAluno, i.nm_pai as NmPai, i.nm_mae as NmMae,"
                + "to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ,"
                + "I.SEXO as CdSexo,"
                + "siges.p_calc.sexo(I.SEXO) as CdSexoForm,"
                + "i.estado_civil as CdCivil, "
                + "siges.p_calc.DEVOLVE_DS_TBEST_CIVIL(i.estado_civil) as CdCivilForm ,"
                + "I.IDENTIFICACAO as NrBi, " + "to_char(I.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, "
                + "to_char(I.DT_VALD_ID,'DD-MM-YYYY') as DtValidadeBi,"
                + "i.nr_contribuinte as NrContrib, i.MORADA_CORREIO as MoradaCorreio, "
                + "i.nr_reparticao as CdBfiscal, a.nr_cartao as NrCartao ," + "i.CD_ARQ_ID as CdArqBi, "
                + "siges.p_calc.devolve_ds_arqbi( i.CD_ARQ_ID) as CdArqBiForm ,"
                + "I.CD_NATURAL as CdNatural, "
                + "decode(I.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(I.CD_NATURAL)||' ('||siges.p_calc.naturalidade(I.CD_NATURAL,'N')||')') as CdNaturalForm ,"
                + "HI.CD_LOCAL_PROV as CdProveni ," + "HI.CD_PAIS_ENS_SEC as CdPaisEnsSec, "
                + "decode(HI.CD_LOCAL_PROV,null,null,siges.p_calc.devolve_ds_natural(HI.CD_LOCAL_PROV)||' ('||siges.p_calc.naturalidade(HI.CD_LOCAL_PROV,'N')||')') as CdProveniForm ,"
                + "i.cd_naciona as CdNaciona, " + "siges.p_calc.devolve_ds_naciona(i.cd_naciona) as CdNacionaForm ,"
                + "a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ,"
                + "a.cd_curso as CdCurso ," + "i.ds_morada as DsMorada, i.cd_postal as CdPostal, i.cd_subpos as CdSubPos, "
                + "siges.p_calc.devolve_ds_postal(i.cd_postal,i.cd_subpos) as CdPostalForm ,"
                // telefone, endereço ------------------
                + "i.email as DsEmail, i.nr_telefone as NrTelefone, i.nr_telemovel as NrTelemovel ,"
                + "i.ds_morada_2 as DsMoradaFr, i.cd_postal_2 as CdPostFr, i.cd_subpos_2 as CdSubPosFr, "
                + "siges.p_calc.devolve_ds_postal(i.cd_postal_2,i.cd_subpos_2) as CdPostalFrForm ,"
                +

                // Freguesia
                "i.CD_FREG_MORADA CdNatMorada ,siges.p_calc.naturalidade(i.CD_FREG_MORADA,'N') Freguesia1 ,"
                + "i.CD_FREG_MORADA_2   CdNatMorfer ,siges.p_calc.naturalidade(i.CD_FREG_MORADA_2  ,'N') Freguesia2 ,"
                // telefone, endereço ------------------
                + "i.nr_telefone_2 as NrTelFer, A.USER_NETPA as UsernameNetPa, A.USER_NETPA_PASS as DsPassword ,"
                + "a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm ,"
                + "i.morada_valida as MoradaValida, siges.p_calc.simnao(i.morada_valida) as MoradaValidaFrom ,"
                + "i.morada_valida_2 as MoradaValidaFr, siges.p_calc.simnao(i.morada_valida_2) as MoradaValidaFrFrom ,"
                // historico ingresso ------------------
                + "HI.CD_INGRESSO as CdIngress, " + "cse.p_manu_cse.devolve_ds_ingress(HI.CD_INGRESSO) as CdIngressForm ,"
                + "to_char(HI.DT_INGRESSO /* A.DT_INGRESS TODO:BO */,'DD-MM-YYYY') as DtIngress ,"
                + "trim(to_char(HI.NT_INGRESSO,'9990.00')) as NrMedIng,"
                + "to_char( hi.DT_INGRESSO   /*a.dt_reingre TODO:BO */,'DD-MM-YYYY') as DtReIngress,"
                + "hi.CD_INST_PROV as CdInstTrans,"
                + "siges.p_calc.devolve_ds_instituicao_prov(hi.CD_INST_PROV) as DsInstTrans ,"
                // informacoes relativas currículo ----------------
                + "to_char(a.DT_REQ_DIP_FIN,'DD-MM-YYYY') as DtReqDiploma ," + "a.PAG_LIV_TER_FIN as CdLivro,"
                + "siges.p_calc.devolve_ds_cursos_prov(hi.CD_CURSO_PROV) as CursoInst ,"
                + "cse.p_manu_cse.devolve_ds_sitalu(a.CD_SITUA_FIN) as Situacao ,"
                + "a.CD_QUALITA_FIN as CdQualita, cse.p_manu_cse.devolve_ds_qualita(a.CD_QUALITA_FIN) as CdQualitaForm, a.observacoes as DsObserv ,"
                + "hi.cd_hab_ant /* TODO: BO */ as CdHabilitAlu, "
                + "manu_cse.devolve_ds_habilit_alu(hi.cd_hab_ant /* i.cd_habilit_alu ????? */) as CdHabilitAluForm ,"
                + "to_char(a.dt_not_par,'DD-MM-YYYY') as DtNotaPar, " + "trim(to_char(nr_not_par,'9990.00')) as NrNotaPar ,"
                + "to_char(a.dt_not_est,'DD-MM-YYYY') as DtNotaEst, " + "trim(to_char(nr_not_est,'9990.00')) as NrNotaEst ,"
                + "to_char(a.dt_not_fin,'DD-MM-YYYY') as DtNotaFin, " + "trim(to_char(nr_not_mel,'9990.00')) as NrNotaFin ,"
                + "to_char(a.dt_not_mel,'DD-MM-YYYY') as DtNotaMel, " + "trim(to_char(nr_not_mel,'9990.00')) as NrNotaMel ,"
                + "i.CD_TIPO_NEC_ESP as CdTipoDef, " + "manu_cse.devolve_ds_tipo_def(i.CD_TIPO_NEC_ESP) as CdTipoDefForm ,"
                + "i.CD_APOIO_NEC_ESP as CdApoioDef, " + "manu_cse.devolve_ds_apoio_def(i.CD_APOIO_NEC_ESP) as CdApoioDefForm ,"
                + "i.cd_entid_pat as CdEntidPatr, " + "manu_cse.devolve_ds_entid_patronal(i.cd_entid_pat) as CdEntidPatrForm ,"
                // Dados sobre a profissão do aluno
                // --------------------------------
                + "i.cd_profissao as CdProfissao, " + "manu_cse.devolve_ds_profis_alu(i.cd_profissao)  as CdProfissaoForm ,"
                + "i.nr_exp_prof as NrExpProf ," + "i.cd_profis_pai as CdProfisPai, "
                + "manu_cse.devolve_ds_profis_pai(i.cd_profis_pai) as CdProfisPaiForm ," + "i.cd_habilit_pai as CdHabilitPai, "
                + "manu_cse.devolve_ds_habilit_pai(i.cd_habilit_pai) as CdHabilitPaiForm ,"
                + "i.cd_profis_mae as CdProfisMae, " + "manu_cse.devolve_ds_profis_mae(i.cd_profis_mae) as CdProfisMaeForm ,"
                + "i.cd_habilit_mae as CdHabilitMae, " + "manu_cse.devolve_ds_habilit_mae(i.cd_habilit_mae) as CdHabilitMaeForm ,"
                // ------------------------------------------
                + "a.autoriza_pub as CdAutoriz, siges.p_calc.simnao(a.autoriza_pub) as CdAutorizForm, a.CD_SITUA_FIN as CdSituacao ,"
                + "i.cd_pais_morada as cd_pais_morada ," + "a.suspenso as CdSuspenso, "
                + "to_char(I.DT_VAL_VACINAS,'DD-MM-YYYY') as DtValVacinas ," + "i.CD_PAIS_MORADA_2 as cd_pais_morfer ,"
                + "HI.NR_CAND_ENS_SUP as NrCadEnsSup ," + "I.CD_SIT_PROF as CdSitProfAlun ," + "I.CD_SIT_PROF_PAI as CdSitProfPai ,"
                + "I.CD_SIT_PROF_MAE as CdSitProfMae ," + "HI.NR_RET_ENS_SEC as NrRetSecundario ,"
                + "HI.CD_TIP_EST_SEC as CdEnsinoSec ," + "HI.CD_TIP_EST_SEC as CdEnsinoSec ,"
                + "HI.CD_PAIS_HAB_ANT as CdPaisProveni ," + "HI.classif_final as ClassificacaoFinal ,"
                +

                // Aluno deslocado
                "I.DESLOCADO as cdDeslocado ,"
                +

                // Duração e unidade da duração do Curso
                "A.DUR_OUT_CUR_FRQ as CdDurCurso ," + "A.UND_DUR_OUT_CUR_FRQ as CdUniDurCurso ," +

                // Codigo do curso da instituição de proveniencia.
                "hi.CD_CURSO_PROV as CdCursoProv ," +

                // Ordem de ingresso e tipo de identificação
                "HI.ORD_INGRESSO as NrOrdemIng ," + "I.CD_TIPO_ID as CdTipoId ," +

                // País de proveniência e ano de conclusão
                "siges.p_calc.devolve_ds_naciona(HI.CD_PAIS_HAB_ANT, 'S') AS DsPaisProveni,  HI.ANO_CONCL_PROV AnoConclProv,  "
                +

                // País do ensino secundário
                "siges.p_calc.devolve_ds_naciona(HI.CD_PAIS_ENS_SEC, 'S') AS DsPaisEnsSec, " +

                // Dados da instituição:
                "cse.p_manu_cse.DEVOLVE_CD_INSTITUIC(a.cd_curso) AS CdInstituicao, " +

                // Nome instituição:
                "cse.p_manu_cse.DEVOLVE_DS_INSTITUIC(a.cd_curso) AS DsInstituicao, " +

                // Nome curso:
                "CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso, " +

                // Nr.Segurança social:
                " NR_SEG_SOCIAL as NrSegurancaSocial, " +

                // Grupo Profissional do aluno
                " I.CD_GRUPO_PROF as CdGrupoProfAlu, " +

                // Grupo profissional do pai:
                " CD_GRUPO_PROF_PAI as CdGrupoProfPai, " +

                // Descrição do grupo profissional do pai
                " calc.DEVOLVE_DS_TBGRUPO_PROF(CD_GRUPO_PROF_PAI) as CdGrupoProfPaiForm, " +

                // Grupo profissional da mãe
                " CD_GRUPO_PROF_MAE as CdGrupoProfMae, " +

                // Descrição do grupo profissional da mãe
                " calc.DEVOLVE_DS_TBGRUPO_PROF(CD_GRUPO_PROF_MAE) as CdGrupoProfMaeForm, " +

                // Dados fiscais
                "i.cd_pais_fiscal as CdPaisFiscal, " +

                // Instituição e curso da habilitação anterior
                " hi.CD_INST_HAB_ANT as CdInstHabilAnt, " + " HI.CD_CUR_HAB_ANT as CdCurHabilAnt , " +

                // Dígitos de controlo da identificação
                " I.DIG_VERIF_ID as digVerifId, " + " I.DIG_CONF_CC as digConfCC," + "I.ID_INDIVIDUO AS IdIndividuo ," +

                // concelho, freguesia e distrito das moradas, da naturalidade e da proveniência
                " siges.p_calc.CONCELHO(i.CD_FREG_MORADA) as DescConcelho,"
                + " siges.p_calc.FREGUESIA(i.CD_FREG_MORADA) as DescFreguesia,"
                + " siges.p_calc.DISTRITO(i.CD_FREG_MORADA) as DescDistrito,"
                + " siges.p_calc.CONCELHO(i.CD_FREG_MORADA_2  ) as DescConcelhoFerias,"
                + " siges.p_calc.FREGUESIA(i.CD_FREG_MORADA_2  ) as DescFreguesiaFerias,"
                + " siges.p_calc.DISTRITO(i.CD_FREG_MORADA_2  ) as DescDistritoFerias,"
                + " siges.p_calc.CONCELHO(I.CD_NATURAL) as DescConcelhoNat,"
                + " siges.p_calc.FREGUESIA(I.CD_NATURAL) as DescFreguesiaNat,"
                + " siges.p_calc.DISTRITO(I.CD_NATURAL) as DescDistritoNat,"
                + " siges.p_calc.CONCELHO(HI.CD_LOCAL_PROV) as DescConcelhoIng,"
                + " siges.p_calc.FREGUESIA(HI.CD_LOCAL_PROV) as DescFreguesiaIng,"
                + " siges.p_calc.DISTRITO(HI.CD_LOCAL_PROV) as DescDistritoIng  " +

                "from cse.T_ALUNOS a ,  CSE.T_HIST_INGRESSO HI,  SIGES.T_INDIVIDUO I  "
                + "where i.id_individuo = a.id_individuo  and a.id_aluno = hi.id_aluno  "
                + "and a.cd_curso = ?  and a.cd_aluno = ? ";
        // getDataFromResultSet finds aliases such as " DescConcelhoFerias" in this text and reads
        // the matching columns.
        return getAlunoDataFromQuery(ALUNO_D94, codCurso, codAluno);
    }

    /**
     * Builds the student listing or its count. Each non-null filter adds a clause and, later, a
     * bind in the same order. Example: with course 5 and code 100 the filters become " AND
     * A.CD_CURSO = ?  AND A.CD_ALUNO = ?", the first AND is removed, the result follows " and ",
     * and 5 and 100 are bound as parameters 1 and 2.
     */
    private PreparedStatement findAlunos(Connection conn, Integer curso, Long cdAluno, String nmAluno, OrderByClause orderBy,
            boolean countResults) throws SQLException {
        PreparedStatement prepStat = null;
        String query = null;
        String queryFilters = "";

        if (curso != null) {
            queryFilters += " AND A.CD_CURSO = ? ";
        }

        if (cdAluno != null) {
            queryFilters += " AND A.CD_ALUNO = ?";
        }

        // A blank name adds no clause and, in the matching check below, binds nothing.
        if (nmAluno != null && nmAluno.length() > 0) {
            queryFilters += " " + WHERE_NM_ALUNO;
        }

        // The first "AND" is removed because the base text adds its own " and " before the
        // filters. Otherwise the query would contain "and AND".
        if (queryFilters.length() > 0) {
            queryFilters = queryFilters.replaceFirst("AND", "");
        }
        if (queryFilters.length() > 0) {
            query = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo "
                    + " and " + queryFilters;
        }
        else {
            query = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo ";
        }

        // Ordering is applied before the count wrapper, so when counting, any ORDER BY ends up
        // inside the subquery. The counting caller passes null.
        if (orderBy != null) {
            query = orderBy.prepareQuery(query);
        }

        if (countResults) {
            prepStat = conn.prepareStatement("SELECT COUNT(*) FROM ( " + query + ")");
        }
        else {
            prepStat = conn.prepareStatement(query);
        }

        // Binding follows the same order in which the filters were added: course, student code,
        // name.
        int i = 1;
        if (curso != null) {
            prepStat.setInt(i++, curso);
        }

        if (cdAluno != null) {
            prepStat.setLong(i++, cdAluno);
        }

        if (nmAluno != null && nmAluno.length() > 0) {
            prepStat.setString(i++, nmAluno);
        }

        return prepStat;
    }

    @Override
    public ArrayList<AlunoData> findAlunos(Integer curso, Long cdAluno, String nmAluno, OrderByClause orderBy)
            throws SQLException {
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = findAlunos(conn, curso, cdAluno, nmAluno, orderBy, false);

            // Maps only the four listed aliases into new AlunoData objects, and returns an empty
            // list when nothing matches.
            final ResultSet rs = prepStat.executeQuery();
            final ArrayList<AlunoData> arrAluno = new ArrayList<AlunoData>();

            while (rs.next()) {
                final AlunoData ad = new AlunoData();
                ad.setCdAluno(rs.getString("CdAluno"));
                ad.setNmAlunoInt(rs.getString("NmAlunoInt"));

                ad.setCdCurso(rs.getString("CdCurso"));
                ad.setDsCurso(rs.getString("DsCurso"));

                arrAluno.add(ad);
            }

            return arrAluno;
        }
        finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            }
            catch (Throwable e) {
            }

            try {
                if (conn != null) {
                    conn.close();
                }
            }
            catch (Throwable e) {
            }
        }
    }

    @Override
    public ArrayList<AlunoData> findAlunos(Integer codCurso, String codLectivo, String codDuracao, Integer anoCurr,
            Integer cdDiscip, String nomeAluno, Integer cdInstituic, OrderByClause orderBy) throws SQLException {

        // Delegates with countOnly false, so the listing is ordered by orderBy when one is given.
        return processQueryInscricoesAluno(codCurso, codLectivo, codDuracao, anoCurr, cdDiscip, nomeAluno, cdInstituic, orderBy,
                false);
    }

    @Override
    public ArrayList<AlunoData> findAlunosComExames(String cdLectivo, String cdDuracao, Integer cdGruAva, Integer cdAvalia,
            Integer cdStatus, Integer cdCurso, Integer cdAluno, String nmAluno, String dividaAluno, String statusExcluir,
            Long codigoDisciplina, Long codigoAlunoDe, Long codigoAlunoA, String turma, String turmaUnica, String instituicoes,
            OrderByClause orderBy) throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // countResults false keeps the grouped rows. Each row is one course and student per
            // year and period, so a student with exams in two periods and no period filter appears
            // twice.
            prepStat = finderAlunosComExames(conn, prepStat, cdLectivo, cdDuracao, cdGruAva, cdAvalia, cdStatus, cdCurso,
                    cdAluno, nmAluno, dividaAluno, statusExcluir, codigoDisciplina, codigoAlunoDe, codigoAlunoA, turma,
                    turmaUnica, instituicoes, orderBy, false);

            return curListRowsData(prepStat.executeQuery(), DATA_OBJECT_CLASS);
        }
        finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            }
            catch (Throwable e) {
            }

            try {
                if (conn != null) {
                    conn.close();
                }
            }
            catch (Throwable e) {
            }
        }
    }

    // Procura por disciplina e turma
    @Override
    public ArrayList<AlunoData> findByDisciplinaturma(String cdLectivo, String cdDuracao, Long cdDiscip, String cdTurma)
            throws SQLException {

        // Distinct course and student pairs enrolled in the discipline whose T, P, L or TP turma
        // equals cdTurma. The E, O, C and S turma columns are not compared in this query.
        final String Q_FIND_ALUNO = "select distinct i.cd_curso CdCurso , i.cd_aluno CdAluno "
                + "from cse.t_inscri i where i.cd_lectivo = ? " + "and i.cd_duracao = ? " + "and i.cd_discip = ? "
                + "and (i.CD_TURMA_T = ? or i.CD_TURMA_P = ? or i.CD_TURMA_L = ?  or i.CD_TURMA_TP = ?)";
        final String ORDER_BY_CD_CURSO_CD_ALUNO = " ORDER BY i.cd_curso, i.cd_aluno  ";
        ArrayList<AlunoData> res = new ArrayList<AlunoData>();
        AlunoData alunoData = null;
        int i = 0;
        ResultSet resSet;

        // conexão, prepare Statement e resultSet
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            // conexão
            conn = SigesNetDataUtil.getSigesConnection();
            // prepare Statement
            prepStat = conn.prepareStatement(Q_FIND_ALUNO + ORDER_BY_CD_CURSO_CD_ALUNO);
            // set parameters
            i = 1;
            // The turma value is bound four times, once for each turma column in the OR list,
            // after year, period and discipline.
            prepStat.setString(i++, cdLectivo);
            prepStat.setString(i++, cdDuracao);
            prepStat.setLong(i++, cdDiscip);
            prepStat.setString(i++, cdTurma);
            prepStat.setString(i++, cdTurma);
            prepStat.setString(i++, cdTurma);
            prepStat.setString(i++, cdTurma);
            // resultset

            resSet = prepStat.executeQuery();
            while (resSet.next()) {
                alunoData = new AlunoData();
                // populates alunoData
                alunoData.setCdCurso(resSet.getString("CdCurso"));
                alunoData.setCdAluno(resSet.getString("CdAluno"));
                // adds alunoData to res
                res.add(alunoData);
            }
        }
        finally {
            // dá close() ao prepStat
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            }
            catch (Throwable e) {
            }
            // conexao close()
            try {
                if (conn != null) {
                    conn.close();
                }
            }
            catch (Throwable e) {
            }
        }
        return res;
    }
    
	@Override
	public AlunoData findContactos(Integer codCurso, Long codAluno) throws SQLException {
		// Contact data. The name comes from i.NOME but is aliased NmAlunoInt, so callers receive
		// the short name in that field. The course name comes from a database function, and
		// getAlunoDataFromQuery binds course then student.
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
		// Only the ingress row flagged actual = 'S' is read. The (+) outer joins keep the row when
		// the provenance institution or ingress type is missing. DtReIngress is filled only when
		// the ingress type is marked as re-ingress ('S'), and is null otherwise.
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
		// Personal data plus access flags. The inner join on the history table means a student
		// without a history row yields null, and with several rows only the first is mapped.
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
		// Calls searchDadosPessoais with only the course filter. The course is spliced in as a
		// literal and the list has one entry per history row of each student.
		return searchDadosPessoais(codCurso, null, null, null);
	}

	/** 
	 * Search for the Freguesia associated with the person living address 
	 * 
	 */
	@Override
 	public String findCodFreguesia(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException {
 		// Returns the empty string when no student row is found, and null when the row exists but
 		// the parish column is null. The query itself always has two placeholders.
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
 			// These close calls have no null checks. If the connection could not be obtained, the
 			// resulting NullPointerException is swallowed by the Throwable catch and the original
 			// exception still propagates.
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
 		// Same pattern as findCodFreguesia, reading the birthplace code instead: the empty string
 		// when there is no row, null for a null column.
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
 		// Same pattern as findCodFreguesia for the second-address parish.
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
 		// Reads the provenance place from the ingress history. When several history rows match,
 		// the first row returned is used. It returns the empty string when nothing matches.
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
		
		// Builds the query in pieces. The base select is followed, when turmaUnica is given, by
		// the extra T_TURMAS_TURDIS table, then the student and enrolment join, the year filter,
		// and the optional turmaUnica, turma-type, period and regime conditions, in that order.
		// Binding later follows the same sequence.
		final String Q_BASE                        = " SELECT DISTINCT A.CD_CURSO AS CdCurso ,  A.CD_ALUNO AS CdAluno ,  i.nm_completo AS NmAlunoInt FROM CSE.T_ALUNOS A, CSE.T_INSCRI INSC, siges.t_individuo i ";
		final String Q_JOIN_ALUNOS_INSCRI          = " WHERE a.id_individuo = i.id_individuo and  A.CD_ALUNO = INSC.CD_ALUNO AND A.CD_CURSO = INSC.CD_CURSO ";
		final String AND_CD_LECTIVO                = "and INSC.cd_lectivo = ?";
		final String FROM_ALUNO_WEBCT_TURMA_UNICA  = ", CSE.T_TURMAS_TURDIS ttd ";
		final String WHERE_ALUNO_WEBCT_TURMA_UNICA = "and ttd.cd_curso = INSC.cd_curso and ttd.cd_lectivo = INSC.cd_lectivo and ttd.periodo = INSC.cd_duracao " +
		"and ttd.turma_unica = ? and ttd.cd_discip = INSC.cd_discip and ttd.turma in " +
		"(INSC.cd_turma_t, INSC.cd_turma_p, INSC.cd_turma_l, INSC.cd_turma_tp , " +
		"INSC.cd_turma_E , INSC.cd_turma_O , INSC.cd_turma_C , INSC.cd_turma_S) ";
		// Turma-type prefix test on each of the eight turma columns. Each test uses two
		// placeholders, LENGTH(?) and = ?. Example: with tipoTurma "T", LENGTH gives 1, so substr
		// keeps the first character and codes "T1" and "TP2" both match.
		final String AND_TIPO_TURMA                = " and (substr(INSC.cd_turma_t, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_p, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_l, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_tp, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_E, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_O, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_C, 1, LENGTH(?)) = ? or " +
		"substr(INSC.cd_turma_S, 1, LENGTH(?)) = ? ) ";
		final String AND_CD_DURACAO                = " and INSC.cd_duracao = ? ";
		// Keeps an enrolment only if one of its turmas, in the same year, period and discipline,
		// has the bound regime in T_TURMA.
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

			// With turmaUnica the FROM fragment has to come before the WHERE join, which is why
			// the order of appends differs between the two branches.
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
			// The year is always parameter 1. The turmaUnica placeholder follows it in the text,
			// so it is bound next when present.
			prepStat.setString(i++, cdLectivo);

			if (turmaUnica != null) {
				prepStat.setString(i++, turmaUnica);
			}

			// Sixteen binds of the same value: two placeholders for each of the eight turma
			// columns in AND_TIPO_TURMA.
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

			// Maps only course, student and full name. DISTINCT in the base query removes repeats
			// from multiple enrolment rows.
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
			// Finds students by identification number. When the same person is enrolled in several
			// courses, only the first row returned is mapped.
			prepStat = conn.prepareStatement("select  " +
					"\ta.cd_curso as CdCurso,  " +
					"\ta.cd_aluno as CdAluno,  a.id_individuo  AS IdIndividuo from cse.t_alunos a, siges.t_individuo i  " +
					"\twhere a.id_individuo = i.id_individuo " +
					"\tand i.IDENTIFICACAO = ? ");
			prepStat.setString(1, nrBI);   //primeiro (e unico) parametro 
			ResultSet resSet = prepStat.executeQuery();

			// This text is never executed. It only tells getDataFromResultSet which aliases to
			// read from the result set produced above, so it must list the same aliases as the
			// executed query.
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

	@Override
	public AlunoData findDadosPessoaisIdIdentificacao(Long idIdentificacao) throws SQLException {

		AlunoData aluno = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			// Finds the students of one person id. Only the first row is mapped, and the same
			// query text is passed again for alias detection.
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

			// The column name is chosen by the pending flag and written straight into the SQL
			// text, because column names cannot be bind parameters. The course and student stay
			// bound.
			String query = new StringBuilder().append(" SELECT ").append(" FOTO.")
					.append(pending ? "FOTOGRAFIA_PENDENTE" : "FOTOGRAFIA")
					.append(" \tFROM SIGES.T_FOTOGRAFIAS FOTO, SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS A ")
					.append(" \tWHERE FOTO.ID = IND.ID_INDIVIDUO ").append("\tAND A.ID_INDIVIDUO = IND.ID_INDIVIDUO ")
					.append("\tAND A.CD_CURSO = ? ").append("\tAND A.CD_ALUNO = ? ").toString();

			// Pending photos are returned only while their state is 'P'. Any other state gives no
			// row and a null stream.
			if (pending) {
				query += " AND ESTADO = 'P' ";
			}

			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);

			prepStat.setInt(pos++, codCurso);
			prepStat.setLong(pos++, codAluno);

			ResultSet resSet = prepStat.executeQuery();

			// The blob is copied fully into memory before finally closes the statement, since its
			// content may no longer be readable once the result set is closed. JDBC blob positions
			// start at 1. A missing row or a null blob returns null.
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

		// Special-needs, profession and parental data plus publication and protection flags, read
		// through getAlunoDataFromQuery with course then student.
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

		// Summary of situation and identification for one student, mapped by aliases. It returns
		// null when the student does not exist.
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
			// The inner join to the country table means a student without a fiscal country
			// produces no row, and the method returns null.
			prepStat = conn.prepareStatement(
					   " select i.cd_pais_fiscal as CdPaisFiscal, n.ds_naciona as DsPaisFiscal from cse.t_alunos a, SIGES.T_TBNACIONA n, siges.t_individuo i "
							+ " where a.cd_curso = ? " + "and a.cd_aluno = ? "
							+ " and i.cd_pais_fiscal = n.cd_naciona\tand a.id_individuo = i.id_individuo");

			prepStat.setInt(1, cdCurso);
			prepStat.setLong(2, cdAluno);
			ResultSet resSet = prepStat.executeQuery();

			// Each row overwrites res, so if several rows matched, the last one read would be
			// returned.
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
			// Reads the situation code, its description and the final and best-grade values. It
			// returns null when the student does not exist.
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

		// Cuts the address after its n-th space, where n is the number of spaces capped at 3.
		// Example: "Rua Direita 5" has 2 spaces and becomes "Rua Direita ". An address with no
		// space is returned whole by the decode. The binds are student then course, matching the
		// text.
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

	/**
	 * Builds the exam query or its count. Filter text is added in a fixed order and the binds
	 * below follow that same order, so a new filter must be inserted at the same position in both
	 * halves. The year is always parameter 1 because it is written before ${FILTROS}.
	 */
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

		// An empty period string is treated like null: no clause is added and no bind is made.
		if (cdDuracao != null && !"".equals(cdDuracao)) {
			queryFilters += "AND IEX.CD_DURACAO = ?";
		}
		// The evaluation filter is added only when both group and evaluation codes are given.
		// Either one alone is ignored.
		if (cdGruAva != null && cdAvalia != null) {
			queryFilters += "AND IEX.CD_GRU_AVA = ?" + "AND IEX.CD_AVALIA = ?";
		}
		if (cdStatus != null) {
			queryFilters += "AND IEX.CD_STA_INSC_EXAM = ?";
		}
		// Ordering is applied while ${FILTROS} is still unreplaced and before any count wrapper,
		// so the filters always land in the base query.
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
			// Turns a comma list such as "'A','B'" into values A and B, then writes one marker for
			// each, giving NOT IN (?, ?).
			statusValues = splitValueList(statusExcluir);
			queryFilters += " AND NVL(AVA.Cd_Sta_Epo, '-1') NOT IN (#STATUS_EPOCA#) ".replace("#STATUS_EPOCA#", bindMarkers(statusValues.length));
		}
		// The turma subquery takes two binds, turma and year. Both are bound later in that order.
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
		// Institutions are given as a comma list, one marker each. Courses with a null institution
		// always pass this filter.
		if (StringUtils.isNotEmpty(instituicoes)) {
			instituicaoValues = splitValueList(instituicoes);
			queryFilters  += " AND (CUR.CD_INSTITUIC IS NULL OR CUR.CD_INSTITUIC IN (" + bindMarkers(instituicaoValues.length) + ") ) ";
		}

		// Counting wraps the whole grouped query, so the result is the number of groups, not the
		// number of exam rows.
		if (countResults) {
			query = "SELECT COUNT(*) FROM ( " + query + ")";
		}

		// replaceAll substitutes the filter text for the escaped marker. The replacement is used
		// as written, since the filter strings contain no dollar signs or backslashes of their
		// own.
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
		// The excluded statuses are bound one by one, in list order, matching the markers created
		// above.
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
		// The institution codes are bound last because their clause was the last one added.
		if (instituicaoValues != null) {
			for (String value : instituicaoValues) {
				prepStat.setString(i++, value);
			}
		}

		return prepStat;
	}

	/**
	 * Splits on commas, trims, and strips one pair of surrounding single quotes. Example: " 'A', B
	 * ,'' " gives "A", "B" and "". A lone "'" has length 1 and is kept as is, and an empty input
	 * gives a single empty value.
	 */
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

	/**
	 * Returns count markers separated by ", ". For example 3 gives "?, ?, ?" and 0 gives the empty
	 * string.
	 */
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
		
		// The date range is applied only when both ends are given. One date alone adds no clause.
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
			
			// true keeps reviews that recorded a revised grade, false keeps those without one, and
			// null applies no grade condition.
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

		// With no filters the subquery still needs a condition after WHERE, so "1=1" is used to
		// keep the SQL valid.
		if(queryFilters.length() == 0){
			queryFilters = "1=1";
		}
		
		String query = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo " 
		  +" and  (a.cd_aluno, a.cd_curso) IN (SELECT rn.cd_aluno, rn.cd_curso FROM web_cse.t_revisao_notas rn WHERE "
		  + queryFilters + ")";
		
		// Counting applies only when no ordering is given. A caller that passes both receives the
		// ordered listing.
		if (orderBy != null) {
			query = orderBy.prepareQuery(query);
		} else if(count){
			query = "SELECT COUNT(*) FROM ( " + query + ")";
		}
		
		prepStat = conn.prepareStatement(query);
		
		// The binds follow the clause order: start and end timestamps, then state. The grade
		// conditions have no placeholders.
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
	
	/**
	 * Calls the four-argument form without ordering.
	 */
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
				// The ordered text is executed, but the original text is what getDataFromResultSet
				// uses to detect aliases. Ordering does not change which columns are selected.
				prepStat = conn.prepareStatement(_orderBy.prepareQuery(queryString));
			} else {
				prepStat = conn.prepareStatement(queryString);
			}

			// Every query passed here must have exactly two placeholders, course first and student
			// second.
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

	@Override
	public ArrayList<AlunoData> getAlunosByMail(String dsMail)
			throws SQLException {
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		ArrayList<AlunoData> result = new ArrayList<AlunoData>();
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Exact equality on the email, so letter case and surrounding spaces must match what
			// is stored.
			prepStat = conn.prepareStatement(" SELECT "
					+ " A.CD_ALUNO AS CdAluno, "
					+ " A.CD_CURSO AS CdCurso" 
					+ " FROM"
					+ " CSE.T_ALUNOS A,"
					+ " SIGES.T_INDIVIDUO I "
					+ " WHERE "
					+ " A.ID_INDIVIDUO = I.ID_INDIVIDUO "
					+ " AND "
					+ " I.EMAIL = ? "
					);

			prepStat.setString(1, dsMail);

			ResultSet rsSet = prepStat.executeQuery();
			
			result = curListRowsData(rsSet, DATA_OBJECT_CLASS);

		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {};
			try { if (conn != null) conn.close(); } catch (Throwable e) {};
		}
		
		return result;
	}
	
	/*
	 * Reads the next row of resSet into a new AlunoData, setting only the fields
	 * whose column aliases appear in queryString; returns aluno unchanged when
	 * there is no further row.
	 */
	private AlunoData getDataFromResultSet(String queryString, AlunoData aluno, ResultSet resSet) throws SQLException {

		if (resSet.next()) {

			aluno = new AlunoData();

			// Matching is a case-sensitive substring test on a leading space plus the alias. As a
			// result, a longer alias such as " CdSexoForm" also satisfies the test for " CdSexo",
			// so any query that selects the longer alias must also select the shorter one, or
			// getString fails.
			if (queryString.contains(" IdIndividuo")) {
				aluno.setIdIndividuo(resSet
						.getString("IdIndividuo")
						);
			}
			if (queryString.contains(" CdCurso")) {
				aluno.setCdCurso(resSet
						.getString("CdCurso")
						);
			}
			if (queryString.contains(" IdentificacaoBancaria")) {
				aluno.setIdentificacaoBancaria(resSet
						.getString("IdentificacaoBancaria")
						);
			}
			if (queryString.contains(" Nome")) {
				aluno.setNome(resSet
						.getString("Nome")
						);
			}
			if (queryString.contains(" CdAluno")) {
				aluno.setCdAluno(resSet
						.getString("CdAluno")
						);
			}
			if (queryString.contains(" NmAlunoInt")) {
				aluno.setNmAlunoInt(resSet
						.getString("NmAlunoInt")
						);
			}
			if (queryString.contains(" NmPai")) {
				aluno.setNmPai(resSet
						.getString("NmPai")
						);
			}
			if (queryString.contains(" IdAluno")) {
				aluno.setIdAluno(resSet
						.getString("IdAluno")
						);
			}
			if (queryString.contains(" NmMae")) {
				aluno.setNmMae(resSet
						.getString("NmMae")
						);
			}
			if (queryString.contains(" DtNascimento")) {
				aluno.setDtNascimento(resSet
						.getString("DtNascimento")
						);
			}
			if (queryString.contains(" CdSexo")) {
				aluno.setCdSexo(resSet
						.getString("CdSexo")
						);
			}
			if (queryString.contains(" CdSexoForm")) {
				aluno.setCdSexoForm(resSet
						.getString("CdSexoForm")
						);
			}
			if (queryString.contains(" CdCivil")) {
				aluno.setCdCivil(resSet
						.getString("CdCivil")
						);
			}
			if (queryString.contains(" CdCivilForm")) {
				aluno.setCdCivilForm(resSet
						.getString("CdCivilForm")
						);
			}
			if (queryString.contains(" NrBi")) {
				aluno.setNrBi(resSet
						.getString("NrBi")
						);
			}
			if (queryString.contains(" DtEmissaoBi")) {
				aluno.setDtEmissaoBi(resSet
						.getString("DtEmissaoBi")
				);
			}
			if (queryString.contains(" DtValidadeBi")) {
				aluno.setDtValidadeBi(resSet
						.getString("DtValidadeBi")
				);
			}
			if (queryString.contains(" DtValVacinas")) {
				aluno.setDtValVacinas(resSet
						.getString("DtValVacinas")
						);
			}
			if (queryString.contains(" NrContrib")) {
				aluno.setNrContrib(resSet
						.getString("NrContrib")
						);
			}
			if (queryString.contains(" CdBfiscal")) {
				aluno.setCdBfiscal(resSet
						.getString("CdBfiscal")
						);
			}
			if (queryString.contains(" NrCartao")) {
				aluno.setNrCartao(resSet
						.getString("NrCartao")
						);
			}
			if (queryString.contains(" CdArqBi")) {
				aluno.setCdArqBi(resSet
						.getString("CdArqBi")
						);
			}
			if (queryString.contains(" CdArqBiForm")) {
				aluno.setCdArqBiForm(resSet
						.getString("CdArqBiForm")
						);
			}
			if (queryString.contains(" CdNatural")) {
				aluno.setCdNatural(resSet
						.getString("CdNatural")
						);
			}
			if (queryString.contains(" CdNaturalForm")) {
				aluno.setCdNaturalForm(resSet
						.getString("CdNaturalForm")
						);
			}
			if (queryString.contains(" CdProveni")) {
				aluno.setCdProveni(resSet
						.getString("CdProveni")
						);
			}
			if (queryString.contains(" CdPaisEnsSec")) {
				aluno.setCdPaisEnsSec(resSet
						.getString("CdPaisEnsSec")
						);
			}
			if (queryString.contains(" AnoConclProv")) {
				aluno.setAnoConclProv(resSet
						.getString("AnoConclProv")
						);
			}
			if (queryString.contains(" CdProveniForm")) {
				aluno.setCdProveniForm(resSet
						.getString("CdProveniForm")
						);
			}
			if (queryString.contains(" CdNaciona")) {
				aluno.setCdNaciona(resSet
						.getString("CdNaciona")
						);
			}
			if (queryString.contains(" CdNacionaForm")) {
				aluno.setCdNacionaForm(resSet
						.getString("CdNacionaForm")
						);
			}
			if (queryString.contains(" CdAutoriz")) {
				aluno.setCdAutoriz(resSet
						.getString("CdAutoriz")
						);
			}
			if (queryString.contains(" CdAutorizForm")) {
				aluno.setCdAutorizForm(resSet
						.getString("CdAutorizForm")
						);
			}
			if (queryString.contains(" CdProtegido")) {
				aluno.setCdProtegido(resSet
						.getString("CdProtegido")
						);
			}
			if (queryString.contains(" CdSuspenso")) {
				aluno.setCdSuspenso(resSet
						.getString("CdSuspenso")
						);
			}
			if (queryString.contains(" DsMorada")) {
				aluno.setDsMorada(resSet
						.getString("DsMorada")
						);
			}
			// Both the cdFreguesia alias and Freguesia1 below write into setFreguesia1. When a
			// query has both, the later Freguesia1 value is the one kept.
			if (queryString.contains(" cdFreguesia")) {
				aluno.setFreguesia1(resSet
						.getString("cdFreguesia")
						);
			}
			// cdFreguesiaFr and Freguesia2 both write into setFreguesia2, and the later Freguesia2
			// check wins when both are present.
			if (queryString.contains(" cdFreguesiaFr")) {
				aluno.setFreguesia2(resSet
						.getString("cdFreguesiaFr")
						);
			}
			if (queryString.contains(" CdPostal")) {
				aluno.setCdPostal(resSet
						.getString("CdPostal")
						);
			}
			if (queryString.contains(" CdSubPos")) {
				aluno.setCdSubPos(resSet
						.getString("CdSubPos")
						);
			}
			if (queryString.contains(" CdPostalForm")) {
				aluno.setCdPostalForm(resSet
						.getString("CdPostalForm")
						);
			}
			if (queryString.contains(" DsEmail")) {
				aluno.setDsEmail(resSet
						.getString("DsEmail")
						);
			}
			if (queryString.contains(" NrTelefone")) {
				aluno.setNrTelefone(resSet
						.getString("NrTelefone")
						);
			}
			if (queryString.contains(" NrTelemovel")) {
				aluno.setNrTelemovel(resSet
						.getString("NrTelemovel")
						);
			}
			if (queryString.contains(" DsMoradaFr")) {
				aluno.setDsMoradaFr(resSet
						.getString("DsMoradaFr")
						);
			}
			if (queryString.contains(" CdPostFr")) {
				aluno.setCdPostFr(resSet
						.getString("CdPostFr")
						);
			}
			if (queryString.contains(" CdSubPosFr")) {
				aluno.setCdSubPosFr(resSet
						.getString("CdSubPosFr")
						);
			}
			if (queryString.contains(" CdPostalFrForm")) {
				aluno.setCdPostalFrForm(resSet
						.getString("CdPostalFrForm")
						);
			}
			if (queryString.contains(" NrTelFer")) {
				aluno.setNrTelFer(resSet
						.getString("NrTelFer")
						);
			}
			if (queryString.contains(" UsernameNetPa")) {
				aluno.setUsernameNetPa(resSet
						.getString("UsernameNetPa")
						);
			}
			if (queryString.contains(" DsPassword")) {
				aluno.setDsPassword(resSet
						.getString("DsPassword")
						);
			}
			if (queryString.contains(" Freguesia1")) {
				aluno.setFreguesia1(resSet
						.getString("Freguesia1")
						);
			}
			if (queryString.contains(" Freguesia2")) {
				aluno.setFreguesia2(resSet
						.getString("Freguesia2")
						);
			}
			if (queryString.contains(" MoradaValida")) {
				aluno.setMoradaValida(resSet
						.getString("MoradaValida")
						);
			}
			if (queryString.contains(" MoradaValidaFrom")) {
				aluno.setMoradaValidaFrom(resSet
						.getString("MoradaValidaFrom")
						);
			}
			if (queryString.contains(" MoradaValidaFr")) {
				aluno.setMoradaValidaFr(resSet
						.getString("MoradaValidaFr")
						);
			}
			if (queryString.contains(" MoradaValidaFrFrom")) {
				aluno.setMoradaValidaFrFrom(resSet
						.getString("MoradaValidaFrFrom")
						);
			}
			if (queryString.contains(" CdIngress")) {
				aluno.setCdIngress(resSet
						.getString("CdIngress")
						);
			}
			if (queryString.contains(" CdIngressForm")) {
				aluno.setCdIngressForm(resSet
						.getString("CdIngressForm")
						);
			}
			if (queryString.contains(" DtIngress")) {
				aluno.setDtIngress(resSet
						.getString("DtIngress")
						);
			}
			if (queryString.contains(" NrMedIng")) {
				aluno.setNrMedIng(resSet
						.getString("NrMedIng")
						);
			}
			if (queryString.contains(" DtReIngress")) {
				aluno.setDtReIngress(resSet
						.getString("DtReIngress")
						);
			}
			if (queryString.contains(" CdInstTrans")) {
				aluno.setCdInstTrans(resSet
						.getString("CdInstTrans")
						);
			}
			if (queryString.contains(" DsInstTrans")) {
				aluno.setDsInstTrans(resSet
						.getString("DsInstTrans")
						);
			}
			if (queryString.contains(" DtReqDiploma")) {
				aluno.setDtReqDiploma(resSet
						.getString("DtReqDiploma")
						);
			}
			if (queryString.contains(" CdLivro")) {
				aluno.setCdLivro(resSet
						.getString("CdLivro")
						);
			}
			if (queryString.contains(" CdQualita")) {
				aluno.setCdQualita(resSet
						.getString("CdQualita")
						);
			}
			if (queryString.contains(" CdQualitaForm")) {
				aluno.setCdQualitaForm(resSet
						.getString("CdQualitaForm")
						);
			}
			if (queryString.contains(" DsObserv")) {
				aluno.setDsObserv(resSet
						.getString("DsObserv")
						);
			}
			if (queryString.contains(" DtNotaPar")) {
				aluno.setDtNotaPar(resSet
						.getString("DtNotaPar")
						);
			}
			if (queryString.contains(" NrNotaPar")) {
				aluno.setNrNotaPar(resSet
						.getString("NrNotaPar")
						);
			}
			if (queryString.contains(" DtNotaEst")) {
				aluno.setDtNotaEst(resSet
						.getString("DtNotaEst")
						);
			}
			if (queryString.contains(" NrNotaEst")) {
				aluno.setNrNotaEst(resSet
						.getString("NrNotaEst")
						);
			}
			if (queryString.contains(" DtNotaFin")) {
				aluno.setDtNotaFin(resSet
						.getString("DtNotaFin")
						);
			}
			if (queryString.contains(" NrNotaFin")) {
				aluno.setNrNotaFin(resSet
						.getString("NrNotaFin")
						);
			}
			if (queryString.contains(" DtNotaMel")) {
				aluno.setDtNotaMel(resSet
						.getString("DtNotaMel")
						);
			}
			if (queryString.contains(" NrNotaMel")) {
				aluno.setNrNotaMel(resSet
						.getString("NrNotaMel")
						);
			}
			if (queryString.contains(" CursoInst")) {
				aluno.setCursoInst(resSet
						.getString("CursoInst")
						);
			}
			if (queryString.contains(" PaisInst")) {
				aluno.setPaisInst(resSet
						.getString("PaisInst")
						);
			}
			if (queryString.contains(" Situacao")) {
				aluno.setSituacao(resSet
						.getString("Situacao")
						);
			}
			if (queryString.contains(" DsCurso")) {
				aluno.setDsCurso(resSet
						.getString("DsCurso")
						);
			}
			if (queryString.contains(" CdTipoDef")) {
				aluno.setCdTipoDef(resSet
						.getString("CdTipoDef")
						);
			}
			if (queryString.contains(" CdTipoDefForm")) {
				aluno.setCdTipoDefForm(resSet
						.getString("CdTipoDefForm")
						);
			}
			if (queryString.contains(" CdApoioDef")) {
				aluno.setCdApoioDef(resSet
						.getString("CdApoioDef")
						);
			}
			if (queryString.contains(" CdApoioDefForm")) {
				aluno.setCdApoioDefForm(resSet
						.getString("CdApoioDefForm")
						);
			}
			if (queryString.contains(" CdEntidPatr")) {
				aluno.setCdEntidPatr(resSet
						.getString("CdEntidPatr")
						);
			}
			if (queryString.contains(" CdEntidPatrForm")) {
				aluno.setCdEntidPatrForm(resSet
						.getString("CdEntidPatrForm")
						);
			}
			if (queryString.contains(" CdProfissao")) {
				aluno.setCdProfissao(resSet
						.getString("CdProfissao")
						);
			}
			if (queryString.contains(" CdProfissaoForm")) {
				aluno.setCdProfissaoForm(resSet
						.getString("CdProfissaoForm")
						);
			}
			if (queryString.contains(" NrExpProf")) {
				aluno.setNrExpProf(resSet
						.getString("NrExpProf")
						);
			}
			if (queryString.contains(" CdHabilitAlu")) {
				aluno.setCdHabilitAlu(resSet
						.getString("CdHabilitAlu")
				);
			}
			if (queryString.contains(" CdHabilitAluForm")) {
				aluno.setCdHabilitAluForm(resSet
						.getString("CdHabilitAluForm")
				);
			}
			if (queryString.contains(" CdProfisPai")) {
				aluno.setCdProfisPai(resSet
						.getString("CdProfisPai")
						);
			}
			if (queryString.contains(" CdProfisPaiForm")) {
				aluno.setCdProfisPaiForm(resSet
						.getString("CdProfisPaiForm")
						);
			}
			if (queryString.contains(" CdHabilitPai")) {
				aluno.setCdHabilitPai(resSet
						.getString("CdHabilitPai")
				);
			}
			if (queryString.contains(" CdHabilitPaiForm")) {
				aluno.setCdHabilitPaiForm(resSet
						.getString("CdHabilitPaiForm")
				);
			}
			if (queryString.contains(" CdProfisMae")) {
				aluno.setCdProfisMae(resSet
						.getString("CdProfisMae")
						);
			}
			if (queryString.contains(" CdProfisMaeForm")) {
				aluno.setCdProfisMaeForm(resSet
						.getString("CdProfisMaeForm")
						);
			}
			if (queryString.contains(" CdHabilitMae")) {
				aluno.setCdHabilitMae(resSet
						.getString("CdHabilitMae")
						);
			}
			if (queryString.contains(" CdHabilitMaeForm")) {
				aluno.setCdHabilitMaeForm(resSet
						.getString("CdHabilitMaeForm")
						);
			}
			if (queryString.contains(" CdSituacao")) {
				aluno.setCdSituacao(resSet
						.getString("CdSituacao")
						);
			}
			if (queryString.contains(" CdSituacaoForm")) {
				aluno.setCdSituacaoForm(resSet
						.getString("CdSituacaoForm")
						);
			}
			if (queryString.contains(" AcessoWeb")) {
				aluno.setAcessoWeb(resSet
						.getString("AcessoWeb")
						);
			}
			if (queryString.contains(" CdNatMorada")) {
				aluno.setCdNatMorada(resSet
						.getString("CdNatMorada")
						);
			}
			if (queryString.contains(" CdNatMorfer")) {
				aluno.setCdNatMorfer(resSet
						.getString("CdNatMorfer")
						);
			}
			if (queryString.contains(" DescConcelho")) {
				aluno.setDescConcelho(resSet
						.getString("DescConcelho")
						);
			}
			if (queryString.contains(" DescFreguesia")) {
				aluno.setDescFreguesia(resSet
						.getString("DescFreguesia")
						);
			}
			if (queryString.contains(" DescDistrito")) {
				aluno.setDescDistrito(resSet
						.getString("DescDistrito")
						);
			}
			if (queryString.contains(" DescConcelhoFerias")) {
				aluno.setDescConcelhoFerias(resSet
						.getString("DescConcelhoFerias")
						);
			}
			if (queryString.contains(" DescFreguesiaFerias")) {
				aluno.setDescFreguesiaFerias(resSet
						.getString("DescFreguesiaFerias")
						);
			}
			if (queryString.contains(" DescDistritoFerias")) {
				aluno.setDescDistritoFerias(resSet
						.getString("DescDistritoFerias")
						);
			}
			if (queryString.contains(" DescConcelhoNat")) {
				aluno.setDescConcelhoNat(resSet
						.getString("DescConcelhoNat")
						);
			}
			if (queryString.contains(" DescFreguesiaNat")) {
				aluno.setDescFreguesiaNat(resSet
						.getString("DescFreguesiaNat")
						);
			}
			if (queryString.contains(" DescDistritoNat")) {
				aluno.setDescDistritoNat(resSet
						.getString("DescDistritoNat")
						);
			}
			if (queryString.contains(" DescConcelhoIng")) {
				aluno.setDescConcelhoIng(resSet
						.getString("DescConcelhoIng")
						);
			}
			if (queryString.contains(" DescFreguesiaIng")) {
				aluno.setDescFreguesiaIng(resSet
						.getString("DescFreguesiaIng")
						);
			}
			if (queryString.contains(" DescDistritoIng")) {
				aluno.setDescDistritoIng(resSet
						.getString("DescDistritoIng")
						);
			}
			if (queryString.contains(" cd_pais_morada")) {
				aluno.setCdPaisMorada(resSet
						.getString("cd_pais_morada")
						);
			}
			if (queryString.contains(" cd_pais_morfer")) {
				aluno.setCdPaisMorFer(resSet
						.getString("cd_pais_morfer")
						);
			}
			if (queryString.contains(" CdInstituicao")) {
				aluno.setCdInstituicao(resSet
						.getString("CdInstituicao")
						);
			}
			if (queryString.contains(" DsInstituicao")) {
				aluno.setDsInstituicao(resSet
						.getString("DsInstituicao")
				);
			}
			// DsCurso is checked twice, and the second read sets the same value again.
			if (queryString.contains(" DsCurso")) {
				aluno.setDsCurso(resSet
						.getString("DsCurso")
						);
			}
			if (queryString.contains(" CdFreqAbrigoEur")) {
				aluno.setCdFreqAbrigoEur(resSet
						.getString("CdFreqAbrigoEur")
				);
			}
			if (queryString.contains(" NrCadEnsSup")) {
				aluno.setNrCadEnsSup(resSet
						.getString("NrCadEnsSup")
						);
			}
			if (queryString.contains(" CdSitProfAlun")) {
				aluno.setCdSitProfAlun(resSet
						.getString("CdSitProfAlun")
				);
			}
			if (queryString.contains(" CdSitProfPai")) {
				aluno.setCdSitProfPai(resSet
						.getString("CdSitProfPai")
				);
			}
			if (queryString.contains(" CdSitProfMae")) {
				aluno.setCdSitProfMae(resSet
						.getString("CdSitProfMae")
				);
			}
			if (queryString.contains(" NrRetSecundario")) {
				aluno.setNrRetSecundario(resSet
						.getString("NrRetSecundario")
						);
			}
			if (queryString.contains(" CdEnsinoSec")) {
				aluno.setCdEnsinoSec(resSet
						.getString("CdEnsinoSec")
						);
			}
			if (queryString.contains(" CdPaisProveni")) {
				aluno.setCdPaisProveni(resSet
						.getString("CdPaisProveni")
						);
			}
			if (queryString.contains(" ClassificacaoFinal")) {
				aluno.setClassificacaoFinal(resSet
						.getString("ClassificacaoFinal")
						);
			}
			if (queryString.contains(" DsPaisProveni")) {
				aluno.setDsPaisProveni(resSet
						.getString("DsPaisProveni")
						);
			}
			if (queryString.contains(" cdDeslocado")) {
				aluno.setCdDeslocado(resSet
						.getString("cdDeslocado")
						);
			}
			if (queryString.contains(" CdDurCurso")) {
				aluno.setCdDurCurso(resSet
						.getString("CdDurCurso")
						);
			}
			if (queryString.contains(" CdUniDurCurso")) {
				aluno.setCdUniDurCurso(resSet
						.getString("CdUniDurCurso")
				);
			}
			if (queryString.contains(" CdCursoProv")) {
				aluno.setCdCursoProv(resSet
						.getString("CdCursoProv")
						);
			}
			if (queryString.contains(" CdTipoId")) {
				aluno.setCdTipoId(resSet
						.getString("CdTipoId")
				);
			}
			if (queryString.contains(" NrSegurancaSocial")) {
				aluno.setNrSegurancaSocial(resSet
						.getString("NrSegurancaSocial")
						);
			}
			if (queryString.contains(" CdGrupoProfAlu")) {
				aluno.setCdGrupoProfAlu(resSet
						.getString("CdGrupoProfAlu")
				);
			}
			if (queryString.contains(" CdGrupoProfPai")) {
				aluno.setCdGrupoProfPai(resSet
						.getString("CdGrupoProfPai")
				);
			}
			if (queryString.contains(" CdGrupoProfPaiForm")) {
				aluno.setCdGrupoProfPaiForm(resSet
						.getString("CdGrupoProfPaiForm")
				);
			}
			if (queryString.contains(" CdGrupoProfMae")) {
				aluno.setCdGrupoProfMae(resSet
						.getString("CdGrupoProfMae")
						);
			}
			if (queryString.contains(" CdGrupoProfMaeForm")) {
				aluno.setCdGrupoProfMaeForm(resSet
						.getString("CdGrupoProfMaeForm")
						);
			}
			if (queryString.contains(" CdInstHabilAnt")) {
				aluno.setCdInstHabilAnt(resSet
						.getString("CdInstHabilAnt")
				);
			}
			if (queryString.contains(" CdPaisFiscal")) {
				aluno.setCdPaisFiscal(resSet
						.getString("CdPaisFiscal")
						);
			}
			if (queryString.contains(" CdCurHabilAnt")) {
				aluno.setCdCurHabilAnt(resSet
						.getString("CdCurHabilAnt")
				);
			}
			if (queryString.contains(" MoradaCorreio")) {
				aluno.setMoradaCorreio(resSet
						.getString("MoradaCorreio")
						);
			}
			if (queryString.contains(" digConfCC")) {
				aluno.setDigConfCC(resSet
						.getString("digConfCC")
						);
			}
			if (queryString.contains(" digVerifId")) {
				aluno.setDigVerifId(resSet
						.getString("digVerifId")
						);
			}
			if (queryString.contains(" EmailInst")) {
				aluno.setEmailInst(resSet
						.getString("EmailInst")
						);
			}
		}

		// Returns null when the result set had no row, because the aluno argument passed by every
		// caller here is null.
		return aluno;

	}

	@Override
	public Float getMediaFinal(Integer codCurso, Integer codPlano, Long codAluno) throws SQLException {
		Float res  = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Calls the database average function with the plan's final arrangement code. The plan
			// must be public and belong to the given course.
			prepStat = conn.prepareStatement(" " +
				"select CSE.P_CALC_MEDIAS.CALC_MEDIA_FINAL (a.cd_curso, a.cd_aluno, p.cd_arr_fin) "+
				" from cse.t_alunos a, cse.t_planos p " +
				" where p.cd_curso = ? " +
				" and p.cd_plano = ? " +
				" and a.cd_curso = p.cd_curso " +
				" and a.cd_aluno = ? " +
				" and p.cd_publico = 'S' ");

			prepStat.setInt(1, codCurso);
			// The Integer plan code is widened to long by setLong. The JDBC driver accepts this
			// for the numeric column.
			prepStat.setLong(2, codPlano);
			prepStat.setLong(3, codAluno);
			ResultSet resSet =  prepStat.executeQuery();
			// getFloat returns 0 for SQL NULL, so a null average becomes 0.0 rather than null.
			// null is returned only when no row matches.
			if (resSet.next()) {
				res = new Float(resSet.getFloat(1));
			}
		} finally {
			try { if (prepStat != null) {prepStat.close(); } } catch (Throwable e) {}
			try { if (conn != null) {conn.close(); } } catch (Throwable e) {}
		}
		return res;
	}
	
	@Override
	public boolean hasHistoricoIngressoActual(String codeLectivo, Integer codeCurso, Long codeAluno) throws SQLException {

		Connection conn = null;
		PreparedStatement prepStat = null;
		boolean result = false;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			
			StringBuilder query = new StringBuilder();
			
			// Counts actual ingress rows with a null date, or a date inside any period of the
			// given year. Any count other than zero means true.
			query = query.append("select COUNT(*)\n")
					                .append("  from cse.t_hist_ingresso HI, CSE.T_ALUNOS A\n")
					                .append(" where actual = 'S'\n")
					                .append("   and (HI.Dt_Ingresso IS NULL OR\n")
					                .append("       (SELECT COUNT(*)\n")
					                .append("           FROM CSE.t_Tbperiodolectivo\n")
					                .append("          WHERE HI.Dt_Ingresso BETWEEN DT_INICIO AND DT_FIM\n")
					                .append("            AND CD_LECTIVO = ?) > 0)\n")
					                .append("   AND HI.ID_ALUNO = A.ID_ALUNO\n")
					                .append("   AND A.Cd_Curso = ?\n")
					                .append("   AND A.Cd_Aluno = ?");
					
			prepStat = conn.prepareStatement(query.toString());
			int pos = 1;
			
			prepStat.setString(pos++, codeLectivo);
			prepStat.setInt(pos++, codeCurso);
			prepStat.setLong(pos++, codeAluno);

			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				result = ((resSet.getInt(1) != 0) ? true : false);
			}

		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable ignore) {
			}
			
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable ignore) {
			}
		}

		return result;
	}

	@Override
	public String hasPendingFotografia(Integer codCurso, Long codAluno) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Reads the pending blob and the state for the student.
			prepStat = conn.prepareStatement(
					" SELECT FOTO.FOTOGRAFIA_PENDENTE,  FOTO.ESTADO FROM SIGES.T_FOTOGRAFIAS FOTO, " +
					" SIGES.T_INDIVIDUO IND, " +
					" CSE.T_ALUNOS A " +
					" WHERE A.ID_INDIVIDUO = IND.ID_INDIVIDUO " +
					"   AND FOTO.ID = IND.ID_INDIVIDUO " +
					" AND A.CD_CURSO = ? " +
					" AND A.CD_ALUNO = ? "
					);
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);

			ResultSet resSet = prepStat.executeQuery();
			// The state is returned only when the pending blob stream is non-null. An empty_blob()
			// is a value, not SQL NULL, so a reset row still returns its state, which can be null.
			// With no row the method returns null.
			if (resSet.next()) {
				// the state is only returned when a pending photo exists
				InputStream fotoStream = resSet.getBinaryStream(1);
				if(fotoStream!=null)
					return resSet.getString(2);
			} 
			return null;
		} finally {
			try { if (prepStat != null) {prepStat.close();} } catch (Throwable e) {}
			try { if (conn != null) {conn.close();} } catch (Throwable e) {}
		}
	}

	/**
	 *	Metodo de processamento dos alunos do integrator de dynamic groups em ORACLE
	 */
	@Override
	public ArrayList<AlunoData> processAlunos(String anoLectivoActual, String periodoActual,
			Integer cdCurso, Long cdAluno, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException, ConfigurationException {
		
		// res is empty at this point. Every exit path returns this same list, either filled or
		// still empty.
		ArrayList<AlunoData> res = new ArrayList<AlunoData>();
				
		Connection conn = null;
		PreparedStatement prepStat = null;

		String query = null;
		ArrayList<Object> params = new ArrayList<Object>();
		// The configuration is read once, before the loop, and provides the survey account id for
		// items 26 to 29.
		NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
		
		// cada grupo e unido aos restantes com UNION; os itens de um mesmo grupo sao intersectados
		while (dynamicGroupSets.size() > 0) {
			
			// Each group is removed from the caller's map as it is read, so the map passed in is
			// empty when the method returns. The order of groups follows the map's iteration
			// order.
			HashSet<DynamicItemInfo> dynamicGroupSet = dynamicGroupSets.remove(dynamicGroupSets.keySet().iterator().next());
			
			// Each group becomes one parenthesised block. The first block opens "( " and later
			// ones close the previous block with " ) UNION ( ". Example: groups A and B with one
			// item each give "( qA ) UNION ( qB )" once the final ")" is added.
			if (query == null) {
				query = " ( ";
			} else {
				query += " ) UNION ( ";
			}
			
			Iterator<DynamicItemInfo> dynamicGroupIterator = dynamicGroupSet.iterator();
			// Items of one group are joined with INTERSECT, so a student must satisfy every item
			// in the group. Parameters are appended to params in the same order their markers
			// appear in the text.
			for (int i = 0 ; i < dynamicGroupSet.size() ; i++) {
				
				DynamicItemInfo dynamicItemInfo = dynamicGroupIterator.next();
				
				if (i > 0) {
				    query += " INTERSECT ";
				} 
				
				// Item 1 filters by course. Both value and end value give a BETWEEN range with two
				// binds, a non-empty value alone gives an equality test, and the last branch uses
				// the end value in its place. The other ranged items below follow the same
				// three-way rule on their own column.
				if (dynamicItemInfo.getItemId().intValue() == 1) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A WHERE ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_CURSO BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " CD_CURSO =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_CURSO =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 2) {
					// Item 2 is enrolments by discipline. It starts from CD_STATUS = 1, so the
					// optional conditions begin with AND.
					query += "SELECT I.CD_CURSO AS CdCurso, I.CD_ALUNO AS CdAluno FROM CSE.T_INSCRI I WHERE CD_STATUS = 1 ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_DISCIP BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_DISCIP =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_DISCIP =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 3) {
					// Item 3 is curricular year within the current academic year. The year
					// placeholder is filled in later by text substitution.
					query += "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H WHERE CD_LECTIVO = '" + "#ano_lectivo_actual#" + "' AND CD_ACT_CSE = 'S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_A_S_CUR BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_A_S_CUR =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_A_S_CUR =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 4) {
					// Item 4 is active history rows filtered by year code, which is compared
					// through bind parameters.
					query += "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H WHERE CD_ACT_CSE = 'S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_LECTIVO BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_LECTIVO =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_LECTIVO =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 5) {
					// Item 5 has no parameters. It keeps non-suspended students for whom the
					// cash-module validation function returns 'N' with these arguments.
					query += " SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						     "                SELECT  A.CD_CURSO AS cdCurso ,\n" + 
						     "                A.CD_ALUNO AS cdAluno  ,\n" + 
						     "                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'P','T','T',(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
						     "                FROM ALUNOS A\n" + 
						     "                WHERE A.SUSPENSO = 'N'\n" + 
						     "        ) WHERE DIVIDA = 'N' ";
				} else if (dynamicItemInfo.getItemId().intValue() == 6) {
					// Item 6 is institution of a public course, compared through bind parameters.
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_INSTITUIC BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_INSTITUIC =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_INSTITUIC =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 7) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S'  ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_GRAU1 BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_GRAU1 =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_GRAU1 =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 8) {
					// Item 8 is situation valid today in the current year and period. The year and
					// period are quoted placeholders substituted later, and the situation code is
					// bound.
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A WHERE "
							+ "CD_LECTIVO = '#ano_lectivo_actual#' AND "
							+ "CD_DURACAO = '#periodo_actual#' AND "
							+ "SYSDATE BETWEEN NVL(DT_INI_SIT,SYSDATE) AND NVL(DT_FIM_SIT,SYSDATE) "
							+ "AND A.CD_PUBLICO='S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_SIT_ALU BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " ANd CD_SIT_ALU =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_SIT_ALU =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 9) {
					// Item 9 is student type valid today in the current year and period, following
					// the same pattern as item 8.
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_TIPALUNO A WHERE "
						+ "CD_LECTIVO = '#ano_lectivo_actual#' AND "
						+ "CD_DURACAO = '#periodo_actual#' AND "
						+ "SYSDATE BETWEEN NVL(DT_INI_TIP,SYSDATE) AND NVL(DT_FIM_TIP,SYSDATE) "
						+ "AND A.CD_PUBLICO='S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_TIP_ALU BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_TIP_ALU =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_TIP_ALU =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 10) {
					// Item 10 filters on the final situation column of the student table.
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A  WHERE ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_SITUA_FIN BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " CD_SITUA_FIN =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_SITUA_FIN =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 11) {
					// Item 11 filters on the person's ESTADO_DADOS. The prefix ends in AND, so one
					// of the branches below supplies the condition.
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I "
							+ "WHERE A.ID_INDIVIDUO = I.ID_INDIVIDUO AND";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " ESTADO_DADOS BETWEEN ? AND ?";
						params.add(dynamicItemInfo.getValue());
						params.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " ESTADO_DADOS =  ?";
						params.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " ESTADO_DADOS =  ?";
						params.add(dynamicItemInfo.getEndValue());
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 21) {
					// Item 21 is situation in the current period or in earlier periods of the same
					// year. The situation filter is inserted in both halves of the UNION.
					query += 
			  		" SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
					" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#' AND A.CD_DURACAO = '#periodo_actual#'#situacao#" +
					" UNION " +
					" SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
					" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#' AND A.CD_DURACAO IN " + 
					"  \t(SELECT CD_DURACAO " +
					" FROM CSE.T_TBPERIODOLECTIVO P WHERE " + 
					" P.CD_LECTIVO = '#ano_lectivo_actual#' AND P.DT_FIM <= " + 
					"\t(SELECT P.DT_INICIO FROM CSE.T_TBPERIODOLECTIVO P WHERE " + 
					"\tP.CD_LECTIVO = '#ano_lectivo_actual#'" +
					"\tAND P.CD_DURACAO = '#periodo_actual#' )) #situacao#";
					String situacao = "";
					ArrayList<Object> valoresSituacao = new ArrayList<Object>();
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						situacao += " AND CD_SIT_ALU BETWEEN ? AND ?";
						valoresSituacao.add(dynamicItemInfo.getValue());
						valoresSituacao.add(dynamicItemInfo.getEndValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						situacao += " ANd CD_SIT_ALU =  ?";
						valoresSituacao.add(dynamicItemInfo.getValue());
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						situacao += " AND CD_SIT_ALU =  ?";
						valoresSituacao.add(dynamicItemInfo.getEndValue());
					}
					// replaceAll runs on the whole accumulated query, but earlier items never
					// leave #situacao#, so only this item's two markers change. Example: a single
					// value S1 gives " ANd CD_SIT_ALU =  ?" in both halves.
					query = query.replaceAll("#situacao#", situacao);
					// #situacao# esta nas duas partes da query: os seus valores vao duas vezes
					params.addAll(valoresSituacao);
					params.addAll(valoresSituacao);
				} else if (dynamicItemInfo.getItemId().intValue() == 22) {   // Devedor
					// Item 22 has no parameters and keeps type 'A', state 'A' accounts for which
					// the validation function returns 'S' with these arguments.
					query += 
					    "   SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  CC.CD_CURSO AS cdCurso ,\n" + 
						"                CC.CD_ALUNO AS cdAluno  ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'P','T','T',(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA)) AS DIVIDA\n" + 
						"                FROM CXA.T_CONTASCORRENTES CC\n" + 
						"                WHERE CC.CC_TYPE = 'A'\n" + 
						"                AND CC.CD_ESTADO = 'A'\n" + 
						"        ) WHERE DIVIDA = 'S'";
				}  else if (dynamicItemInfo.getItemId().intValue() == 23) {   // Devedor propinas
					// Item 23 works like item 22 with different validation-function arguments.
					query += 
					    "   SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  CC.CD_CURSO AS cdCurso ,\n" + 
						"                CC.CD_ALUNO AS cdAluno  ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'E','T', NULL, (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
						"                FROM CXA.T_CONTASCORRENTES CC\n" + 
						"                WHERE CC.CC_TYPE = 'A'\n" + 
						"                AND CC.CD_ESTADO = 'A'\n" + 
						"        ) WHERE DIVIDA = 'S'";
				}  else if (dynamicItemInfo.getItemId().intValue() == 24) {    // Devedor multas
					// Item 24 works like item 22 with different validation-function arguments.
					query += 
					 " SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  CC.CD_CURSO AS  cdCurso ,\n" + 
						"                CC.CD_ALUNO AS  cdAluno ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'M','T', NULL , (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
						"                FROM CXA.T_CONTASCORRENTES CC\n" + 
						"                WHERE CC.CC_TYPE = 'A'\n" + 
						"                AND CC.CD_ESTADO = 'A'\n" + 
						"        ) WHERE DIVIDA = 'S'";
				}  else if (dynamicItemInfo.getItemId().intValue() == 25) {    // Adimplente
					// Item 25 has no parameters and keeps non-suspended students for whom the
					// function returns 'N' with these arguments.
					query += 
					    "   SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  A.CD_CURSO AS cdCurso ,\n" + 
						"                A.CD_ALUNO AS cdAluno  ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'E','T' , NULL, (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA)  ) AS DIVIDA\n" + 
						"                FROM ALUNOS A\n" + 
						"                WHERE A.SUSPENSO = 'N'\n" + 
						"        ) WHERE DIVIDA = 'N'";
				} else if ((dynamicItemInfo.getItemId().intValue() == 26) || //Inquerito por Obrigatórios Preenchidos
					       (dynamicItemInfo.getItemId().intValue() == 27) ||  // Inquerito por Preenchidos
					       (dynamicItemInfo.getItemId().intValue() == 28) ||  // Inquerito por Obrigatórios por preencher
					       (dynamicItemInfo.getItemId().intValue() == 29)) {  // Inquerito por Preencher
					// Items 26 to 29 read survey assignments. Course and student are extracted
					// from the parameter list text. For example, "cd_aluno=123,cd_curso=45" gives
					// CD_ALUNO "123" and CD_CURSO "45", which to_number converts. The two totals
					// count instances in state 1 or 3, the second only for mandatory surveys ('Y1'
					// or 'Y3' after concatenation).
					String queryPart = "SELECT to_number(CD_CURSO) AS CdCurso , to_number(CD_ALUNO) AS CdAluno FROM (\n" + 
							"SELECT REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_aluno=[0-9A-Z]+'), 'cd_aluno=') AS CD_ALUNO ,\n" + 
							"REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_curso=[0-9A-Z]+'), 'cd_curso=') AS CD_CURSO\n" + 
							",sum(decode(SURVEY_INSTANCE.STATE_ID,1,1,3,1,0)) TOTAL_INQ_POR_PREENCHER \n" + 
							",sum(decode(SURVEY.IS_MANDATORY || SURVEY_INSTANCE.STATE_ID,'Y1',1,'Y3',1,0)) TOTAL_INQ_OBRIGAT_POR_PREENC\n" + 
							"  FROM COMQUEST.SURVEY_INSTANCE SURVEY_INSTANCE ,\n" + 
							"COMQUEST.SURVEY SURVEY, COMQUEST.PROFILE_INSTANCE PROFILE_INSTANCE, COMQUEST.ACCOUNT_PROFILE AC\n" + 
							"WHERE SURVEY_INSTANCE.SURVEY_ID = SURVEY.ID\n" + 
							"AND SURVEY_INSTANCE.PROFILE_INSTANCE_ID = PROFILE_INSTANCE.ID\n" + 
							"AND PROFILE_INSTANCE.ACCOUNT_PROFILE_ID = AC.ID\n" + 
							"AND SURVEY.IS_ACTIVE = 'Y'\n" + 
							"AND (NVL(START_DATE,SYSDATE) <= SYSDATE AND NVL(END_DATE,SYSDATE) >= TRUNC(SYSDATE))\n" + 
							"AND UPPER(PROFILE_INSTANCE.PARAMETER_LIST) LIKE '%CD_ALUNO%CD_CURSO%'\n" + 
							" #ACCOUNT_ID#\n" +
							" #PARAMETER_LIST#\n" +
							"group by REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_aluno=[0-9A-Z]+'), 'cd_aluno='),\n" + 
							"REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_curso=[0-9A-Z]+'), 'cd_curso=')\n" + 
							") WHERE 1 = 1\n ";								
					// When an account id is configured it is written into the text as a literal,
					// so only that account's profiles are counted. Otherwise the marker is
					// removed.
					queryPart = queryPart.replace("#ACCOUNT_ID#", conf.getCodigoContaComQuest() != null ? " AND AC.ACCOUNT_ID = " + conf.getCodigoContaComQuest().toString() : "");
					// For a single student the exact parameter-list string is written in as a
					// literal. Course and student are Integer and Long values, so they contribute
					// digits only. Example: 123 and 45 give 'cd_aluno=123,cd_curso=45'.
					queryPart = queryPart.replace("#PARAMETER_LIST#", (cdCurso != null && cdAluno != null) ? " AND PROFILE_INSTANCE.PARAMETER_LIST = 'cd_aluno=" + cdAluno + ",cd_curso=" + cdCurso +"' ": "");
					// The outer query ends in "WHERE 1 = 1", so each choice appends AND: 26 means
					// no mandatory survey outstanding, 27 none outstanding at all, 28 at least one
					// mandatory outstanding, 29 at least one outstanding.
					if ((dynamicItemInfo.getItemId().intValue() == 26)) {
						queryPart += " AND TOTAL_INQ_OBRIGAT_POR_PREENC =  0 ";
					} else if ((dynamicItemInfo.getItemId().intValue() == 27)) {
						queryPart += " AND TOTAL_INQ_POR_PREENCHER =  0 ";
					} else if ((dynamicItemInfo.getItemId().intValue() == 28)) {
						queryPart += " AND TOTAL_INQ_OBRIGAT_POR_PREENC <>  0 ";
					} else if ((dynamicItemInfo.getItemId().intValue() == 29)) {
						queryPart += " AND TOTAL_INQ_POR_PREENCHER <>  0 ";
					}
					query += queryPart;
				} else if ((dynamicItemInfo.getItemId().intValue() == 30)) {   // Todos os alunos
					// Item 30 is every non-suspended student and needs no parameters.
					query += " SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A WHERE A.Suspenso = 'N' ";
				} else if ((dynamicItemInfo.getItemId().intValue() == 31)) {   // Alunos de candidaturas de sistemas abertos
					// Item 31 is students whose history year matches a row in the optical-reading
					// enrolment table for the bound year, taken from the item's value.
					query += " SELECT H.CD_CURSO AS CdCurso , H.CD_ALUNO AS\n" + 
							"            CdAluno  FROM HISTALUN H, SIA_OPTICO.t_Matriculas_Sia_Opt M\n" + 
							"              WHERE  H.Cd_Lectivo = M.Cd_Lectivo\n" + 
							"              AND H.Cd_Curso = M.Cd_Curso\n" + 
							"              AND H.Cd_Aluno = M.Cd_Aluno\n" +
							"              AND M.Cd_Lectivo = ?";
					params.add(dynamicItemInfo.getValue());
				} else if ((dynamicItemInfo.getItemId().intValue() == 32)) { // Todos os alunos não devedores
					// Item 32 is non-suspended students for whom the validation function returns
					// 'N' with these arguments. It has no parameters.
					query += " SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
							"                SELECT  A.CD_CURSO AS cdCurso ,\n" + 
							"                A.CD_ALUNO AS cdAluno  ,\n" + 
							"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'T','X','A',(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
							"                FROM ALUNOS A\n" + 
							"                WHERE A.SUSPENSO = 'N'\n" + 
							"        ) WHERE DIVIDA = 'N' ";
							
				} else {
					// An unknown item id stops the whole method and returns the empty list,
					// without running any query.
					return res;
				}
 				
			}
		}

		// Closes the last group's parenthesis that was opened inside the loop.
		query += ")";
		
		// When both course and student are given, the union is wrapped in a derived table filtered
		// to that pair. Their two binds come after all item parameters, which matches their
		// position at the end of the text.
		if ((cdCurso != null) && (cdAluno != null)) {
			query = "SELECT  CDCURSO AS CdCurso, CDALUNO AS CdAluno FROM (" + query + ") WHERE  CDCURSO=?  AND CDALUNO = ?";
		}
		
		// The year and period must be known whenever the text still contains their markers. The
		// check runs before substitution so that a missing value fails with a clear SQLException.
		if (((anoLectivoActual == null) && (query.contains("#ano_lectivo_actual#"))) ||
			((periodoActual == null) && (query.contains("#periodo_actual#")))) {
			throw new SQLException(" No existe ano lectivo definido!");
		}
		
		// The markers are inside quotes in the SQL, so the values become string literals. Every
		// occurrence across all groups receives the same year and period.
		query = query.replaceAll("#ano_lectivo_actual#", anoLectivoActual);
		query = query.replaceAll("#periodo_actual#", periodoActual);
		
		try {
			int pos = 1;
			
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(query);
			// Item parameters are bound in insertion order with setObject, so the driver converts
			// each value to the type of its column.
			for (Object param : params) {
				prepStat.setObject(pos++, param);
			}
			
			if (((cdCurso != null) && (cdAluno != null))) {
				prepStat.setInt(pos++, cdCurso.intValue());
				prepStat.setLong(pos++, cdAluno.intValue());
			}
			
			ResultSet resSet = prepStat.executeQuery();
			
			// Each row becomes an AlunoData that holds only course and student codes, converted to
			// strings from whatever numeric type the query produced.
			while (resSet.next()) {
				AlunoData aluno = new AlunoData();
				aluno.setCdCurso(resSet.getObject("CdCurso").toString());
				aluno.setCdAluno(resSet.getObject("CdAluno").toString());
				res.add(aluno);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
				
			}
			
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
				
			}
		}
		
		return res;

	}
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	private ArrayList<AlunoData> processQueryInscricoesAluno(Integer codCurso, String codLectivo, String codDuracao, Integer anoCurr, Integer cdDiscip, String nomeAluno, Integer cdInstituicao, OrderByClause orderBy, boolean countOnly) throws SQLException {
		// Lists, or counts, students with history rows in public courses. Without a year filter a
		// student appears once per history row, for example twice for a student with history in
		// two years.
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
		
			String query = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso as CdCurso, c.nm_curso as DsCurso from cse.t_alunos a "
					+ ", cse.t_histalun h, cse.t_cursos c, siges.t_tbinstituic inst, siges.t_individuo i "
					+ " where a.cd_curso = c.cd_curso and a.cd_curso = h.cd_curso "
					+ " and a.cd_aluno = h.cd_aluno "
				    + " and c.cd_publico = 'S' "
				    + " and c.cd_instituic = inst.cd_instituic "
				    + " and a.id_individuo = i.id_individuo ";

			
			// The text is built here and the binds later, in the same sequence: course, year,
			// period, curricular year, discipline, name, institution. A new filter must be added
			// in both places in the same position.
			if (codCurso!=null)
				query += " and a.cd_curso = ?";
			if (codLectivo!=null && !codLectivo.equals(""))
				query += " and h.cd_lectivo = ?";
			if (codDuracao!=null && !codDuracao.equals("")) {
				// The period filter requires at least one period-history row for the same year,
				// course, student and period.
				query += " and (select count(*) from cse.t_hist_periodos hp where hp.cd_lectivo = h.cd_lectivo and hp.cd_curso = h.cD_curso and hp.cd_aluno = h.cd_aluno and hp.cd_duracao = ?) >= 1";
			}
			if (anoCurr!=null)
				query += " and h.cd_a_s_cur = ?";
			// The discipline filter keeps history rows whose year, course and student have an
			// enrolment in that discipline in the same year.
			if (cdDiscip!=null)
				query += " and ( h.cd_lectivo, h.cd_curso, h.cd_aluno ) in ( select cd_lectivo, cd_curso, cd_aluno from cse.t_inscri where cd_lectivo = h.cd_lectivo and cd_discip = ? ) ";
			if (nomeAluno!=null && !nomeAluno.equals(""))
				query += " and " + dbUtil.ignoreAcentsQuery("I.nm_completo");
			if (cdInstituicao!=null)
				query += " and inst.cd_instituic = ?";
			
			// Counting ignores the ordering and wraps the unordered query, while a listing applies
			// orderBy when one is given.
			String queryOrderBy = query;
			if (countOnly)
				queryOrderBy = "select count(*) from (" + query + ")";
			else if (orderBy!=null)
					queryOrderBy = orderBy.prepareQuery(queryOrderBy);
			
			prepStat = conn.prepareStatement(queryOrderBy);
			
			int indice = 1;
			if (codCurso!=null)
				prepStat.setInt(indice++, codCurso);
			if (codLectivo!=null && !codLectivo.equals(""))
				prepStat.setString(indice++, codLectivo);
			if (codDuracao!=null && !codDuracao.equals(""))
				prepStat.setString(indice++, codDuracao);
			if (anoCurr!=null)
				prepStat.setInt(indice++, anoCurr);
			if (cdDiscip!=null)
				prepStat.setInt(indice++, cdDiscip);
			if (nomeAluno!=null && !nomeAluno.equals(""))
				prepStat.setString(indice++, nomeAluno);
			// The institution is always the last parameter, so the index is not incremented after
			// it.
			if (cdInstituicao!=null)
				prepStat.setInt(indice, cdInstituicao);
			
			ResultSet resSet = prepStat.executeQuery();
			// In count mode the list holds a single Long, as countAlunos expects. In list mode
			// rows are mapped by the parent's curListRowsData.
			if (countOnly) {
				if (resSet.next()) {
					res = new ArrayList();
					res.add(new Long(resSet.getLong(1)));
				}
			} else
				res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat!=null)
					prepStat.close();
			} catch (Throwable e) {} 
			try {
				if (conn!=null)
					conn.close();
			} catch (Throwable e) {} 				
		}
		
		return res;
	}

	@Override
	public ArrayList<AlunoData> searchDadosPessoais(Integer codCurso, Long codAluno, String aluno, OrderByClause _orderBy)  throws SQLException {
		ArrayList<AlunoData> res = new ArrayList<AlunoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		
		// Searches personal data with the history join. Course and student are appended as numeric
		// literals and only the name is bound, so it is always parameter 1.
		StringBuffer query = new StringBuffer(
				" select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae," +
				"to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ,i.sexo as CdSexo," +
				"siges.p_calc.sexo(i.sexo) as CdSexoForm," +
				"i.estado_civil as CdCivil ," +
				"i.identificacao as NrBi, to_char(i.dt_emis_id,'DD-MM-YYYY') as DtEmissaoBi," +
				"i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, a.nr_cartao as NrCartao ," +
				"i.CD_ARQ_ID as CdArqBi ," +
				"i.cd_natural as CdNatural ," +
				"HI.CD_LOCAL_PROV as CdProveni ," +
				"i.cd_naciona as CdNaciona ," +
				"a.autoriza_pub as CdAutoriz ," +
				"a.cd_curso as CdCurso ," +
				"a.protegido as CdProtegido ," +
				"A.USER_NETPA as UsernameNetPa ," +
				"A.USER_NETPA_PASS as DsPassword, a.acesso_web AcessoWeb ," +
				"i.email as DsEmail ," +
				"i.cd_pais_morada as cd_pais_morada ," +
				"i.CD_PAIS_MORADA_2 as cd_pais_morfer ," +
                "a.suspenso as CdSuspenso "+
				"from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI " +
				" where 1=1 " +
            " and a.id_individuo = i.id_individuo " +
            " and a.id_aluno = hi.id_aluno ");
		try {
			conn = SigesNetDataUtil.getSigesConnection();			
			
			if (codCurso!=null)
				query.append(" and a.cd_curso = ").append(codCurso);							
			if (codAluno != null)
				query.append(" and a.cd_aluno = ").append(codAluno);	
			// The name is matched in upper case with wildcards on both sides, for example "ana"
			// becomes '%ANA%'.
			if (aluno != null)
				query.append(" and upper(i.nm_completo) like(?) ");					
			
			if (_orderBy!=null)
				prepStat = conn.prepareStatement(_orderBy.prepareQuery(query.toString()));
			else
				prepStat = conn.prepareStatement(query.toString());
				
			if (aluno != null)
				prepStat.setString(1, "%" + aluno.toUpperCase() + "%");
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat!=null)
					prepStat.close();
			} catch (Throwable e) {} 
			try {
				if (conn!=null)
					conn.close();
			} catch (Throwable e) {} 				
		}
		
		return res;
	}


/**
 * 
 * <updateAllAlunoData para update dos dados de um aluno  <b>
 * Only the fields that are not null are updated; an empty value sets the column to NULL.
 * @param aluno
 * @throws SQLException 
 */
    @Override
    public void updateAllAlunoData(AlunoData aluno) throws SQLException {
        Connection conn1 = null;
        PreparedStatement pstmt = null;
        try {
        	conn1 = SigesNetDataUtil.getSigesConnection();
        	 
            // Collects SET fragments into three lists, one each for person, student and ingress
            // history. A field that is null is left out entirely, so a partially filled AlunoData
            // changes only the columns it carries.
            String query = "";
            int params = 1;
            boolean queryIndividuo  = false;
            boolean queryAluno      = false;
            boolean queryIngresso   = false;
            String sqlQIndividuo 	= "";
            String sqlQAluno  	 	= "";
            String sqlQIngresso 	= "";
            
        	 // Person-table columns are added first. This order is the order the binds must follow
        	 // further down.
        	 if (aluno.getDsMorada() != null){
        		 sqlQIndividuo 	+= "ds_morada =?" + ",";
        		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getDsEmail() != null){
        		 sqlQIndividuo 	+= "email  =?" + ",";
        		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getNrTelefone() != null){
	   		 sqlQIndividuo 	+= "NR_TELEFONE =?" + ",";
	   		 queryIndividuo = true;
          	 }
        	 
        	if (aluno.getNrTelemovel() != null){
	   		 sqlQIndividuo 	+= "NR_TELEMOVEL =?" + ",";
	   		 queryIndividuo = true;
         	 }
        	 
        	if (aluno.getDsMoradaFr() != null){
	    		 sqlQIndividuo 	+= "DS_MORADA_2 =?" + ",";
	    		 queryIndividuo = true;
          	 }
        	 
        	if (aluno.getNrTelFer() != null){
	  		 sqlQIndividuo 	+= "NR_TELEFONE_2 =?" + ",";
	  		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getCdPostal() != null){
	    		 sqlQIndividuo 	+= "cd_postal =?" + ",";
	    		 queryIndividuo = true;
          	 }
        	 
        	if (aluno.getCdPostFr() != null){
	    		 sqlQIndividuo 	+= "CD_POSTAL_2 =?" + ",";
	    		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getCdSubPos() != null){
	    		 sqlQIndividuo 	+= "cd_subpos =?" + ",";
	    		 queryIndividuo = true;
         	 }
        	 
        	if (aluno.getCdSubPosFr() != null){
	    		 sqlQIndividuo 	+= "CD_SUBPOS_2=?" + ",";
	    		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getCdNaciona() != null){
	     		 sqlQIndividuo 	+= "CD_NACIONA  =?" + ",";
	     		 queryIndividuo = true;
         	 }
        	 
        	if (aluno.getCdNatural() != null){
	    		 sqlQIndividuo 	+= "cd_natural =?" + ",";
	    		 queryIndividuo = true;
       	 }
        	 
        	if (aluno.getCdCivil() != null){
	    		 sqlQIndividuo 	+= "ESTADO_CIVIL =?" + ",";
	    		 queryIndividuo = true;
       	 }
        	 
        	if (aluno.getDtNascimento() != null){
	    		 sqlQIndividuo 	+= "DT_NASCIMENTO  = to_date(?, 'dd-mm-yyyy')" + ",";
	    		 queryIndividuo = true;
      	 }
        	 
        	if (aluno.getCdSexo() != null){
	   		 sqlQIndividuo 	+= "SEXO =?" + ",";
	   		 queryIndividuo = true;
        	 }

        	if (aluno.getCdTipoId() != null){
	    		 sqlQIndividuo 	+= "CD_TIPO_ID  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getDigConfCC() != null){
	    		 sqlQIndividuo 	+= "DIG_CONF_CC =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getDigVerifId() != null){
	     		 sqlQIndividuo 	+= "DIG_VERIF_ID  =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getNrBi() != null){
	    		 sqlQIndividuo 	+= "IDENTIFICACAO  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getDtEmissaoBi() != null){
	    		 sqlQIndividuo 	+= "DT_EMIS_ID  = to_date(?, 'dd-mm-yyyy')" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getDtValidadeBi() != null){
	    		 sqlQIndividuo 	+= "DT_VALD_ID  = to_date(?, 'dd-mm-yyyy')" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getDtValVacinas() != null){
	     		 sqlQIndividuo 	+= "DT_VAL_VACINAS = to_date(?, 'dd-mm-yyyy')" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdArqBi() != null){
	    		 sqlQIndividuo 	+= "CD_ARQ_ID  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getNrContrib() != null){
	    		 sqlQIndividuo 	+= "NR_CONTRIBUINTE  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdBfiscal() != null){
	    		 sqlQIndividuo 	+= "NR_REPARTICAO  =?" + ",";
	    		 queryIndividuo = true;
          	 }

        	if (aluno.getNrSegurancaSocial() != null){
	   		 sqlQIndividuo 	+= "NR_SEG_SOCIAL =?" + ",";
	   		 queryIndividuo = true;
        	 }

        	if (aluno.getNmPai() != null){
	   		 sqlQIndividuo 	+= "NM_PAI =?" + ",";
	   		 queryIndividuo = true;
        	 }

        	if (aluno.getNmMae() != null){
	    		 sqlQIndividuo 	+= "NM_MAE  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getFreguesia1() != null){
	    		 sqlQIndividuo 	+= "CD_FREG_MORADA  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getFreguesia2() != null){
	     		 sqlQIndividuo 	+= "CD_FREG_MORADA_2   =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdHabilitMae() != null){
	    		 sqlQIndividuo 	+= "CD_HABILIT_MAE  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getCdHabilitPai() != null){
	    		 sqlQIndividuo 	+= "CD_HABILIT_PAI  =?" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getCdProfisMae() != null){
	    		 sqlQIndividuo 	+= "CD_PROFIS_MAE   =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdProfisPai() != null){
	    		 sqlQIndividuo 	+= "CD_PROFIS_PAI  =?" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getCdProfissao() != null){
	     		 sqlQIndividuo 	+= "CD_PROFISSAO   =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdTipoDef() != null){
	    		 sqlQIndividuo 	+= "CD_TIPO_NEC_ESP =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdApoioDef() != null){
	    		 sqlQIndividuo 	+= "CD_APOIO_NEC_ESP =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdPaisMorada() != null){
	    		 sqlQIndividuo 	+= "CD_PAIS_MORADA  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdPaisMorFer() != null){
	    		 sqlQIndividuo 	+= "CD_PAIS_MORADA_2  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdSitProfAlun() != null){
	    		 sqlQIndividuo 	+= "CD_SIT_PROF  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getCdSitProfPai() != null){
	   		 sqlQIndividuo 	+= "CD_SIT_PROF_PAI =?" + ",";
	   		 queryIndividuo = true;
        	}

        	if (aluno.getCdSitProfMae() != null){
	    		 sqlQIndividuo 	+= "CD_SIT_PROF_MAE  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdDeslocado() != null){
	    		 sqlQIndividuo 	+= "DESLOCADO =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getEstatoDados() != null){
	    		 sqlQIndividuo 	+= "ESTADO_DADOS  =?" + ",";
	    		 queryIndividuo = true;
          	 }

        	if (aluno.getCdGrupoProfPai() != null){
	    		 sqlQIndividuo 	+= "CD_GRUPO_PROF_PAI  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdGrupoProfAlu() != null){
	    		 sqlQIndividuo 	+= "CD_GRUPO_PROF  =?" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getCdGrupoProfMae() != null){
	     		 sqlQIndividuo 	+= "CD_GRUPO_PROF_MAE  =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdPaisFiscal() != null){
	    		 sqlQIndividuo 	+= "CD_PAIS_FISCAL =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getMoradaCorreio() != null){
	    		 sqlQIndividuo 	+= " MORADA_CORREIO = ?" + ",";
	    		 queryIndividuo = true;
        	 }

        	// Student-table columns come next: publication flag, course duration and final
        	// situation.
        	if (aluno.getCdAutoriz() != null){
	    		 sqlQAluno 	    += "AUTORIZA_PUB =?" + ",";
	    		 queryAluno = true;
      	 }

        	if (aluno.getCdDurCurso() != null){
	    		 sqlQAluno 	+= "DUR_OUT_CUR_FRQ =?" + ",";
	    		 queryAluno = true;
        	}

        	if (aluno.getCdSituacao() != null){
	    		 sqlQAluno 	+= "CD_SITUA_FIN =?" + ",";
	    		 queryAluno = true;
        	 }

        	// Ingress-history columns come last. Their UPDATE targets every history row of the
        	// student through the id_aluno subquery.
        	if (aluno.getCdProveni() != null){
	    		 sqlQIngresso 	+= "CD_LOCAL_PROV =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdInstTrans() != null){
	    		 sqlQIngresso 	+= "CD_INST_PROV =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getNrCadEnsSup() != null){
	    		 sqlQIngresso 	+= "NR_CAND_ENS_SUP =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getNrRetSecundario() != null){
	    		 sqlQIngresso 	+= "NR_RET_ENS_SEC =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdEnsinoSec() != null){
	    		 sqlQIngresso 	+= "CD_TIP_EST_SEC =?" + ",";
	    		 queryIngresso  = true;
      	 }

        	if (aluno.getCdPaisProveni() != null){
	    		 sqlQIngresso 	+= "CD_PAIS_HAB_ANT =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdPaisEnsSec() != null){
	     		 sqlQIngresso 	+= "CD_PAIS_ENS_SEC =?" + ",";
	     		 queryIngresso  = true;
        	 }

        	if (aluno.getCdCursoProv() != null){
	    		 sqlQIngresso 	+= "CD_CURSO_PROV =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdHabilitAlu() != null){
	    		 sqlQIngresso 	+= "cd_hab_ant =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdCurHabilAnt() != null){
	    		 sqlQIngresso 	+= "CD_CUR_HAB_ANT =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdInstHabilAnt() != null){
	    		 sqlQIngresso 	+= "CD_INST_HAB_ANT =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getClassificacaoFinal() != null){
	    		 sqlQIngresso 	+= "classif_final =?" + ",";
	    		 queryIngresso  = true;
         	 }

        	if (aluno.getAnoConclProv() != null){
	    		 sqlQIngresso 	+= "ANO_CONCL_PROV =?" + ",";
	    		 queryIngresso = true;
        	 }
        	 
        	// All the UPDATEs go into a single anonymous PL/SQL block, so one execute call runs
        	// them one after another on the same connection. Example: with only email and
        	// publication flag set, the block contains a person UPDATE and a student UPDATE with
        	// six binds: email, student, course, flag, student, course.
        	if ((queryAluno || queryIngresso || queryIndividuo)){
        		query  = "BEGIN ";
        		if (queryIndividuo) {
        			// Removes the trailing comma left by the last appended fragment before the
        			// WHERE clause is added.
        			sqlQIndividuo 	   = sqlQIndividuo.substring(0, sqlQIndividuo.length() - 1);
       			 	query 			  += this.Q_UPDATE_ALL_INDIVIDUO;
       			 	query             += sqlQIndividuo;
       			 	// Each UPDATE ends with student then course placeholders, and these are bound
       			 	// after that table's own values.
       			 	query             += " where id_individuo in (select id_individuo from cse.T_ALUNOS where cd_aluno = ?";
       			 	query             += " and cd_curso = ?); ";
       		 }
       	 
        		if (queryAluno) {
        			sqlQAluno 		   = sqlQAluno.substring(0, sqlQAluno.length() - 1);
        			query 			  += this.Q_UPDATE_ALL_ALUNO_DADOS;
        			query             += sqlQAluno;
        			query             += "  where cd_aluno = ? and cd_curso = ?; ";
        		}
        	
        		if (queryIngresso) {
        			sqlQIngresso 	   = sqlQIngresso.substring(0, sqlQIngresso.length() - 1);
        			query 			  += this.Q_UPDATE_ALL_HISTORICO_INGRESSO;
        			query             += sqlQIngresso;
        			query             += " where id_aluno in (select id_aluno from cse.t_alunos where cd_aluno = ?";
        			query             += " and cd_curso = ?); ";
        		}
        		query += " END;";
        		
        		// Parameters are bound in the same table order and field order in which the SET
        		// fragments were added.
        		pstmt = conn1.prepareStatement(query);  
        		 
        		// parameters are bound in the same order as the columns were added above
        		if (queryIndividuo) {
        			if (aluno.getDsMorada() != null) {
        				if (aluno.getDsMorada() != "")
        					pstmt.setString(params++, aluno.getDsMorada());
        				else 
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDsEmail() != null) {
        				if (aluno.getDsEmail() != "")
        					pstmt.setString(params++, aluno.getDsEmail());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNrTelefone() != null) {  			
        				if (aluno.getNrTelefone() != "")	
        					pstmt.setString(params++, aluno.getNrTelefone());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNrTelemovel() != null) {
        				if (aluno.getNrTelemovel() != "")
        					pstmt.setString(params++,aluno.getNrTelemovel());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDsMoradaFr() != null) {
        				if (aluno.getDsMoradaFr() != "") 
        					pstmt.setString(params++,aluno.getDsMoradaFr());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNrTelFer() != null) {
        				if (aluno.getNrTelemovel() != "") 
        					pstmt.setString(params++,aluno.getNrTelFer());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			// Postal codes are trimmed and parsed as integers. Non-numeric text raises
        			// NumberFormatException, which this method does not catch.
        			if (aluno.getCdPostal() != null) {
        				if (!aluno.getCdPostal().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdPostal().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdPostFr() != null) {
        				if (!aluno.getCdPostFr().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdPostFr().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdSubPos() != null) {
        				if (!aluno.getCdSubPos().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdSubPos().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdSubPosFr() != null) {
        				if (!aluno.getCdSubPosFr().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdSubPosFr().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdNaciona() != null) {
        				if (!aluno.getCdNaciona().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdNaciona()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdNatural() != null) {
        				if (!"".equals(aluno.getCdNatural())) 
        					pstmt.setLong(params++,Long.parseLong(aluno.getCdNatural().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdCivil() != null) {
        				if (!aluno.getCdCivil().equals("")) 
        					pstmt.setString(params++,aluno.getCdCivil());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtNascimento() != null) {
        				if (!aluno.getDtNascimento().equals("")) {
        					pstmt.setString(params++,aluno.getDtNascimento());
        				} 
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSexo() != null) {
        				if (!aluno.getCdSexo().equals("")) 
        					pstmt.setString(params++,aluno.getCdSexo());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdTipoId() != null) {
        				if (! "".equals(aluno.getCdTipoId())) {
        					pstmt.setString(params++,aluno.getCdTipoId());
        				} else 
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDigConfCC() != null) {
        				if (! "".equals(aluno.getDigConfCC()))   {
        					pstmt.setString(params++,aluno.getDigConfCC());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			// The check digit is bound as an integer only when it is all digits, for
        			// example "7" gives 7. Any other text, such as "X", is stored as NULL.
        			if (aluno.getDigVerifId() != null) {
        				if (! "".equals(aluno.getDigVerifId()) && aluno.getDigVerifId().matches("\\d+"))  	{
        					pstmt.setInt(params++,Integer.parseInt(aluno.getDigVerifId().trim()));
        				}  else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getNrBi() != null) {
        				if (!aluno.getNrBi().equals("")) {
        					pstmt.setString(params++,aluno.getNrBi());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtEmissaoBi() != null) {
        				if (!aluno.getDtEmissaoBi().equals("")) {
        					pstmt.setString(params++,aluno.getDtEmissaoBi());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtValidadeBi() != null) {
        				if (!aluno.getDtValidadeBi().equals("")) {
        					pstmt.setString(params++, aluno.getDtValidadeBi());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtValVacinas() != null) {
        				if (!aluno.getDtValVacinas().equals("")) {
        					pstmt.setString(params++, aluno.getDtValVacinas());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdArqBi() != null) {
        				if (!aluno.getCdArqBi().equals("")) {
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdArqBi().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getNrContrib() != null){
        				if (aluno.getNrContrib() != "") 
        					pstmt.setString(params++, aluno.getNrContrib());
        				else 
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdBfiscal() != null) {
        				if (!aluno.getCdBfiscal().equals("")) {
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdBfiscal().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getNrSegurancaSocial() != null) {
        				if (aluno.getNrSegurancaSocial() != "") {
        					pstmt.setString(params++, aluno.getNrSegurancaSocial().trim());
        				} else
        					pstmt.setNull(params++,java.sql.Types.INTEGER);
        			}
        			if (aluno.getNmPai() != null) {
        				if (aluno.getNmPai() != null){
        					pstmt.setString(params++, aluno.getNmPai());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNmMae() != null) {
        				if (aluno.getNmMae() != "")  {
        					pstmt.setString(params++, aluno.getNmMae());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getFreguesia1() != null) {
        				if (!aluno.getFreguesia1().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getFreguesia1().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getFreguesia2() != null) {   	
        				if (!aluno.getFreguesia2().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getFreguesia2().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdHabilitMae() != null) {
        				if (!aluno.getCdHabilitMae().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdHabilitMae().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdHabilitPai() != null){
        				if (!aluno.getCdHabilitPai().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdHabilitPai().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdProfisMae() != null) {
        				if (!aluno.getCdProfisMae().equals("")) {
        					pstmt.setLong(params++,new Long(aluno.getCdProfisMae().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdProfisPai() != null) {
        				if (!aluno.getCdProfisPai().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getCdProfisPai().trim()));
        				} else 
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdProfissao() != null) {
        				if (!aluno.getCdProfissao().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getCdProfissao().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdTipoDef() != null) {
        				if (!aluno.getCdTipoDef().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdTipoDef().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdApoioDef() != null) {
        				if (!aluno.getCdApoioDef().equals("")) { 
        					pstmt.setInt(params++, new Integer(aluno.getCdApoioDef().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdPaisMorada() != null) {
        				if (!aluno.getCdPaisMorada().equals("")) {
        					pstmt.setString(params++, aluno.getCdPaisMorada());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdPaisMorFer() != null) {
        				if (!aluno.getCdPaisMorFer().equals("")) {
        					pstmt.setString(params++,aluno.getCdPaisMorFer());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSitProfAlun() != null) {
        				if (!aluno.getCdSitProfAlun().equals("")) {
        					pstmt.setString(params++,aluno.getCdSitProfAlun());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSitProfPai() != null) {
        				if (!aluno.getCdSitProfPai().equals("")) {
        					pstmt.setString(params++,aluno.getCdSitProfPai());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSitProfMae() != null) {
        				if (!aluno.getCdSitProfMae().equals("")) {
        					pstmt.setString(params++, aluno.getCdSitProfMae());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdDeslocado() != null){
        				if (!aluno.getCdDeslocado().equals("")) {
        					pstmt.setString(params++, aluno.getCdDeslocado());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getEstatoDados() != null){
        				if (! "".equals(aluno.getEstatoDados())) {
        					pstmt.setInt(params++, new Integer(aluno.getEstatoDados()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdGrupoProfPai() != null) {
        				if (!aluno.getCdGrupoProfPai().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdGrupoProfPai()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdGrupoProfAlu() != null) {
        				if (!aluno.getCdGrupoProfAlu().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdGrupoProfAlu()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdGrupoProfMae() != null) {
        				if (!aluno.getCdGrupoProfMae().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdGrupoProfMae()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdPaisFiscal() != null){
        				if (!aluno.getCdPaisFiscal().equals("")) {
        					pstmt.setInt(params++,new Integer(aluno.getCdPaisFiscal()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getMoradaCorreio() != null) {
        				if (!aluno.getMoradaCorreio().equals("")) {
        					pstmt.setString(params++, aluno.getMoradaCorreio());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			
        			// The student and course keys are bound only when present. The statement text
        			// always expects them, so both must be set on the AlunoData passed in.
        			if (aluno.getCdAluno() != null && ! aluno.getCdAluno().equals("")) {
        				pstmt.setLong(params++, Long.parseLong(aluno.getCdAluno().trim()));
        			}
	               	if (aluno.getCdCurso() != null && ! aluno.getCdCurso().equals("")) {
	               		pstmt.setInt(params++,Integer.parseInt(aluno.getCdCurso().trim()));
	               	}
        		}
        		if (queryAluno) {
        			if (aluno.getCdAutoriz() != null) {
        				if (!aluno.getCdAutoriz().equals("")) {
        					pstmt.setString(params++,aluno.getCdAutoriz().trim());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdDurCurso() != null){
        				if (!aluno.getCdDurCurso().equals("")) {
        					pstmt.setString(params++,aluno.getCdDurCurso());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			// A non-empty situation is bound as text and an empty one as NULL. A null
        			// situation binds nothing, which matches its fragment having been left out.
        			if (aluno.getCdSituacao() != null && ! "".equals(aluno.getCdSituacao())) {
        				pstmt.setString(params++,aluno.getCdSituacao());
        			} else if (aluno.getCdSituacao() != null) {
        				pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdAluno() != null && ! aluno.getCdAluno().equals("")) {
        				pstmt.setLong(params++, Long.parseLong(aluno.getCdAluno().trim()));
        			}
        			if (aluno.getCdCurso() != null && ! aluno.getCdCurso().equals("")) {
        				pstmt.setInt(params++, Integer.parseInt(aluno.getCdCurso().trim()));
        			}
        		}
             	if (queryIngresso) {
             		if (aluno.getCdProveni() != null) {
             			if (!aluno.getCdProveni().equals("")) {
             				pstmt.setLong(params++, new Long(aluno.getCdProveni().trim()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.BIGINT);
             		}
             		if (aluno.getCdInstTrans() != null) {
             			if (!aluno.getCdInstTrans().equals("")) {
             				pstmt.setString(params++,aluno.getCdInstTrans());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getNrCadEnsSup() != null) {
             			if (!aluno.getNrCadEnsSup().equals("")) {
             				pstmt.setString(params++, aluno.getNrCadEnsSup());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getNrRetSecundario() != null)	{
             			if (!aluno.getNrRetSecundario().equals("")) {
             				pstmt.setString(params++,aluno.getNrRetSecundario());
             			} else 
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdEnsinoSec() != null) {
             			if (!aluno.getCdEnsinoSec().equals("")) {
             				pstmt.setString(params++,aluno.getCdEnsinoSec());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdPaisProveni() != null) {
             			if (!aluno.getCdPaisProveni().equals("")) {
             				pstmt.setString(params++, aluno.getCdPaisProveni());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdPaisEnsSec() != null) {
             			if (!aluno.getCdPaisEnsSec().equals("")) {
             				pstmt.setString(params++, aluno.getCdPaisEnsSec());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdCursoProv() != null) {
             			if (!aluno.getCdCursoProv().equals("")) {
             				pstmt.setString(params++, aluno.getCdCursoProv());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdHabilitAlu() != null) {
             			if (!aluno.getCdHabilitAlu().equals("")) {
             				pstmt.setString(params++, aluno.getCdHabilitAlu());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdCurHabilAnt() != null) {
             			if (!aluno.getCdCurHabilAnt().equals("")) {
             				pstmt.setInt(params++, new Integer(aluno.getCdCurHabilAnt()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.INTEGER);
             		}
             		if (aluno.getCdInstHabilAnt() != null) {
             			if (!aluno.getCdInstHabilAnt().equals("")) {
             				pstmt.setInt(params++, new Integer(aluno.getCdInstHabilAnt()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.INTEGER);
             		}
             		if (aluno.getClassificacaoFinal() != null) {
             			if (!aluno.getClassificacaoFinal().equals("")) {
             				pstmt.setInt(params++, new Integer(aluno.getClassificacaoFinal()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.INTEGER);
             		}
             		if (aluno.getAnoConclProv() != null) {
             			if (!aluno.getAnoConclProv().equals("")) {
             				pstmt.setString(params++,aluno.getAnoConclProv().trim());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdAluno() != null && ! aluno.getCdAluno().equals("")) {
             			pstmt.setLong(params++, Long.parseLong(aluno.getCdAluno().trim()));
             		}
             		if (aluno.getCdCurso() != null && ! aluno.getCdCurso().equals("")) {
             			pstmt.setInt(params++, Integer.parseInt(aluno.getCdCurso().trim()));
             		}
             	}
        		// execute is used because the statement is a PL/SQL block rather than a single DML
        		// statement.
        		pstmt.execute();
        	}
        } finally {
           try {
                if (pstmt != null)
                	pstmt.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                if (conn1 != null)
                	conn1.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

	// ****************************************************************
	// EXTRA Methods
	// ****************************************************************

	/**
	 * Actualiza os contactos do aluno
	 * 
	 */
	@Override
	public void updateContactos(AlunoData aluno) throws SQLException {

		// Overwrites all ten contact columns of the student's person row at once. A null string
		// field is bound as SQL NULL through setString.
		Connection conn = null;

		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn
					.prepareStatement(" update SIGES.T_INDIVIDUO "
							+ " \tset\tDS_MORADA = ? "
							+ " \t,EMAIL  =? "
							+ " \t,NR_TELEFONE =? "
							+ " \t,NR_TELEMOVEL =? "
							+ " \t,DS_MORADA_2 =? "
							+ " \t,NR_TELEFONE_2 =? "
							+ " \t,cd_postal =? "
							+ " \t,CD_POSTAL_2 =? "
							+ " \t,cd_subpos =? "
							+ " \t,CD_SUBPOS_2  =?"
							+ " \tWHERE ID_INDIVIDUO in"
							+ "\t \t(SELECT ID_INDIVIDUO "
							+ " \tFROM CSE.T_ALUNOS "
							+ "\tWHERE CD_CURSO = ? and  CD_ALUNO = ? ) ");

			prepStat.setString(1, aluno.getDsMorada());
			prepStat.setString(2, aluno.getDsEmail());
			prepStat.setString(3, aluno.getNrTelefone());
			prepStat.setString(4, aluno.getNrTelemovel());
			prepStat.setString(5, aluno.getDsMoradaFr());
			prepStat.setString(6, aluno.getNrTelFer());
			// Códigos postais não numéricos ficam a null
			try {
				// Integer.parseInt throws NumberFormatException for both null and non-numeric
				// text, so a missing or malformed postal code is stored as NULL instead of failing
				// the update.
				prepStat.setInt(7, Integer.parseInt(aluno.getCdPostal()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(7, Types.INTEGER);
			}
			try {
				prepStat.setInt(8, Integer.parseInt(aluno.getCdPostFr()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(8, Types.INTEGER);
			}
			try {
				prepStat.setInt(9, Integer.parseInt(aluno.getCdSubPos()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(9, Types.INTEGER);
			}
			try {
				prepStat.setInt(10, Integer.parseInt(aluno.getCdSubPosFr()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(10, Types.INTEGER);
			}

			// Course and student are parsed without a fallback, so invalid codes make the update
			// fail with NumberFormatException.
			prepStat.setInt(11, Integer.parseInt(aluno.getCdCurso()));

			prepStat.setLong(12, Long.parseLong(aluno.getCdAluno()));

			prepStat.execute();

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}

	}

	/**
	 * Actualiza a fotografia do aluno
	 * 
	 */
	@Override
	public void updateFotografia(Integer codCurso, Long codigoAluno,
			InputStream fotografia, boolean pending) throws SQLException {

		// Permite a actualização de uma fotografia pendente

		Connection conn = null;
		PreparedStatement prepStat = null;
		// Stores a photo inside one transaction. It resolves the person, makes sure a photo row
		// exists, refreshes the date for pending photos, writes the bytes and commits. The
		// previous auto-commit setting is kept so it can be restored in finally.
		boolean auto = true;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			auto = conn.getAutoCommit();
			conn.setAutoCommit(false);

			// Id individuo
			String idIndividuo = null;

			prepStat = conn
					.prepareStatement("  SELECT I.ID_INDIVIDUO FROM SIGES.T_INDIVIDUO I, CSE.T_ALUNOS A WHERE A.ID_INDIVIDUO = I.ID_INDIVIDUO AND A.CD_ALUNO = ? AND A.CD_CURSO = ? ");

			prepStat.setLong(1, codigoAluno);
			prepStat.setLong(2, codCurso);
			ResultSet resSet = prepStat.executeQuery();

			// A student with no person row raises SQLException before anything is written.
			if (resSet.next()) {
				idIndividuo = resSet.getString(1);
			} else {
				throw new SQLException("Individuo nï¿½o encontrado");
			}

			prepStat.close();

			// Verifica se já existe uma entrada na tabela para este sujeito
			prepStat = conn
					.prepareStatement(" SELECT FOTO.FOTOGRAFIA_PENDENTE, FOTO.ESTADO FROM SIGES.T_FOTOGRAFIAS FOTO, SIGES.T_INDIVIDUO IND WHERE   FOTO.ID = IND.ID_INDIVIDUO AND IND.ID_INDIVIDUO = ?");
			prepStat.setString(1, idIndividuo);

			resSet = prepStat.executeQuery();

			// If the person has no photo row yet, one is inserted with empty blobs, so the later
			// UPDATE has a row to change.
			if (!resSet.next()) {

				prepStat.close();

				prepStat = conn
						.prepareStatement(" INSERT INTO  SIGES.T_FOTOGRAFIAS (ID, FOTOGRAFIA, FOTOGRAFIA_PENDENTE, DATA) VALUES(?,empty_blob(),empty_blob(),SYSDATE )");

				prepStat.setString(1, idIndividuo);

				prepStat.executeUpdate();

			}

			// Actualiza a data da fotografia
			if (pending) {

				// For a pending photo the row date is set to the current date.
				prepStat.close();
				prepStat = conn
						.prepareStatement("UPDATE SIGES.T_FOTOGRAFIAS SET DATA=SYSDATE WHERE ID=?");
				prepStat.setString(1, idIndividuo);
				prepStat.executeUpdate();

			}

			// Para inserir a fotografia
			try {

				// Se a imagem não for null, atualiza
				if (fotografia != null) {

					prepStat.close();

					// Seleccion a column en la que se guardara l imagen
					String FIELD = (pending) ? "FOTOGRAFIA_PENDENTE"
							: "FOTOGRAFIA";

					// Define a query de Actualizacion con la columna
					// dinamica
					String query = "UPDATE SIGES.T_FOTOGRAFIAS SET " + FIELD
							+ " = ? WHERE ID = ?";

					// The target column is chosen by the pending flag and placed in the text, and
					// the bytes are bound.
					prepStat = conn.prepareStatement(query);

					// The helper reads the whole stream into memory, and its IOException is turned
					// into an SQLException below.
					prepStat.setBytes(1, dbUtil.readAllBytes(fotografia));
					prepStat.setString(2, idIndividuo);

					prepStat.executeUpdate();

				}

				// Fai commit
				conn.commit();

				// Coloca a fotografia como pendente de aprovacao
				updateFotografiaState(idIndividuo, "P");

			} catch (IOException e) {
				// The IOException can only come from reading the stream. It is logged and rethrown
				// with its message, and the finally block then rolls back the uncommitted work.
				e.printStackTrace();
				throw new SQLException(e.getMessage());
			}

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
				t.printStackTrace();
			}

			try {
				if (conn != null) {
					// Rollback discards the insert and updates if anything failed before the
					// commit, and after a successful commit it has nothing to undo. Auto-commit is
					// restored before the connection is closed.
					conn.rollback();
					conn.setAutoCommit(auto);
					conn.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Actualiza o estado da fotografia para um aluno
	 * 
	 */
	@Override
	public void updateFotografiaState(String idIndividuo, String estado)
			throws SQLException {

		Connection conn = null;

		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn
					.prepareStatement("UPDATE SIGES.T_FOTOGRAFIAS SET ESTADO=? WHERE ID =  ?");

			// A null state is bound as SQL NULL, which clears the approval state. The update runs
			// on its own connection and auto-commits according to that connection's default
			// setting.
			if (estado == null) {
				prepStat.setNull(1, Types.VARCHAR);
			} else {
				prepStat.setString(1, estado);
			}
			prepStat.setString(2, idIndividuo);
			prepStat.executeUpdate();

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}

	}

	/**
	 * Actualiza a autorizacao de publicacao da imagem pelo proprio aluno
	 * 
	 */
	@Override
	public void updateInformacoes(AlunoData aluno) throws SQLException {
		Connection conn = null;

		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			// Updates only the publication flag. Course and student are parsed from the AlunoData
			// strings, so invalid codes throw NumberFormatException.
			prepStat = conn
					.prepareStatement(" update cse.t_alunos set\tAUTORIZA_PUB =? where cd_curso = ? and   cd_aluno = ?");

			prepStat.setString(1, aluno.getCdAutoriz());
			prepStat.setInt(2, Integer.parseInt(aluno.getCdCurso()));
			prepStat.setLong(3, Long.parseLong(aluno.getCdAluno()));
			prepStat.executeUpdate();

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

	/**
	 * Actualiza o pais fiscal do aluno
	 * 
	 */
	@Override
	public void updatePaisFiscal(Integer codCurso, Long codAluno,
			String paisFiscal) throws SQLException {
		
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn
					.prepareStatement(" UPDATE SIGES.T_INDIVIDUO "
							+ " SET CD_PAIS_FISCAL = ? "
							+ "  WHERE ID_INDIVIDUO  IN (SELECT IND.ID_INDIVIDUO "
							+ " FROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS ALU "
							+ " WHERE IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO "
							+ " AND ALU.CD_CURSO = ? AND ALU.CD_ALUNO = ?) ");

			// A null country clears the column. Otherwise the text is parsed as an integer, so a
			// non-numeric code throws NumberFormatException before the update runs.
			if (paisFiscal == null) {
				prepStat.setNull(1, java.sql.Types.INTEGER);
			} else {
				prepStat.setInt(1, new Integer(paisFiscal).intValue());
			}

			prepStat.setInt(2, codCurso.intValue());
			prepStat.setLong(3, codAluno.longValue());

			prepStat.executeUpdate();
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {

			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {

			}
		}
	}

	/**
	 * Actualiza a correspondente entrada.
	 * 
	 */
	@Override
	public void updateSituacaoAluno(AlunoData aluno) throws SQLException {

		Connection conn = null;

		PreparedStatement prepStat = null;
		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn
					.prepareStatement("UPDATE CSE.T_ALUNOS SET CD_SITUA_FIN = ? WHERE CD_ALUNO = ? AND CD_CURSO = ? ");
			// The bind order is situation, student, course, which follows the WHERE clause order
			// in the statement.
			prepStat.setString(pos++, aluno.getCdSituacao());
			prepStat.setLong(pos++, Long.parseLong(aluno.getCdAluno()));
			prepStat.setInt(pos++, Integer.parseInt(aluno.getCdCurso()));
			prepStat.executeUpdate();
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

	/**
	 * Atualiza o Login er password para a intranet do aluno
	 * 
	 */
	@Override
	public boolean updateUsernamePass(Integer codCurso, Long codAluno,
			String username, String dsPass) throws SQLException {
		int res = 0;
		// When both username and password are blank the method returns false without touching the
		// database.
		if ((username != null && username.trim().length() > 0)
				|| (dsPass != null && dsPass.trim().length() > 0)) {
			Connection conn = null;
			PreparedStatement prepStat = null;
			try {
				conn = SigesNetDataUtil.getSigesConnection();
				// Triggers installed in the table CSE.T_ALUNOS forbids the
				// update of the fields username and pass when the field protected
				// it's 'S'.
				String updateQuery = "DECLARE   SCD_CURSO CSE.T_ALUNOS.CD_CURSO%TYPE := ?;   NCD_ALUNO CSE.T_ALUNOS.CD_ALUNO%TYPE := ?;   SPROTEGIDO  VARCHAR2(1); BEGIN   SELECT PROTEGIDO   INTO SPROTEGIDO   FROM CSE.T_ALUNOS   WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;      IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'N'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      UPDATE CSE.T_ALUNOS set ";
				if (username != null && username.trim().length() > 0) {
					updateQuery += "USER_NETPA = ?,";
				}
				if (dsPass != null && dsPass.trim().length() > 0) {
					updateQuery += "USER_NETPA_PASS = ?,";
				}
				// Removes the trailing comma from the last credential fragment. Example: username
				// only gives "set USER_NETPA = ?".
				updateQuery = updateQuery.substring(0,
						updateQuery.length() - 1);
				updateQuery += "  WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;    IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'S'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      END; ";
				prepStat = conn.prepareStatement(updateQuery);
				// Binds course and student for the block's declared variables, then the username
				// and password in the order they were appended.
				int pos = 1;
				prepStat.setInt(pos++, codCurso.intValue());
				prepStat.setLong(pos++, codAluno.longValue());
				if (username != null && username.trim().length() > 0) {
					prepStat.setString(pos++, username);
				}
				if (dsPass != null && dsPass.trim().length() > 0) {
					prepStat.setString(pos++, dsPass);
				}
				res = prepStat.executeUpdate();
			} finally {
				try {
					if (prepStat != null)
						prepStat.close();
				} catch (Throwable t) {
				}

				try {
					if (conn != null)
						conn.close();
				} catch (Throwable t) {
				}
			}
		}
		// Returns true only when executeUpdate reports exactly 1 for the block.
		return res == 1 ? true : false;
	}

}
