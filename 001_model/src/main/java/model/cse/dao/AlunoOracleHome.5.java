package model.cse.dao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import util.sql.OrderByClause;

//--------------------------------------------------------------------------------
/**
    Implementação do acesso a entidades Aluno utilizando um dialecto Oracle.
*/
//--------------------------------------------------------------------------------
public class AlunoOracleHome extends AlunoHome {

    // --------------------------------- Class Fields ---------------------------------

    private static final String WHERE_NM_ALUNO = "AND " + dbUtil.ignoreAcentsQuery("I.nm_completo");

    // --------------------------------- Abstract Implementations ---------------------------------

    // ------------------------- Extra Finders --------------------------------------

    @Override
    public AlunoData findAlunoWithDistrConcFreg(Integer codCurso, Long codAluno) throws SQLException {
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
        return getAlunoDataFromQuery(ALUNO_D94, codCurso, codAluno);
    }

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

        if (nmAluno != null && nmAluno.length() > 0) {
            queryFilters += " " + WHERE_NM_ALUNO;
        }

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

        if (orderBy != null) {
            query = orderBy.prepareQuery(query);
        }

        if (countResults) {
            prepStat = conn.prepareStatement("SELECT COUNT(*) FROM ( " + query + ")");
        }
        else {
            prepStat = conn.prepareStatement(query);
        }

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
}
