package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import util.sql.OrderByClause;

/**
 * Oracle-backed queries for student records: counting and searching personal data, finding
 * review requests, and looking up students by account or username.
 */
public class AlunoOracleHome extends AlunoHome {

    @Override
    public long countSearchDadosPessoais(Integer codCurso, Long codAluno, String aluno) throws SQLException {
        long res = 0;

        Connection conn = null;
        PreparedStatement prepStat = null;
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
            prepStat = conn.prepareStatement("UPDATE SIGES.T_FOTOGRAFIAS FOTO " +
                "\tSET FOTO.ESTADO=NULL," +
                "\tFOTO.FOTOGRAFIA_PENDENTE=empty_blob() " +
                "\tWHERE ID IN (SELECT IND.IDENTIFICACAO " +
                "\tFROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNO A " +
                "\tWHERE IND.ID_INDIVIDUO = A.ID_INDIVIDUO " +
                "\tAND A.CD_ALUNO = ?" +
                "\tAND A.CD_CURSO = ?)");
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
        return searchDadosPessoais(null, null, null, _orderBy);
    }

    @Override
    public ArrayList<String> findAllTruncatedMoradas() throws SQLException {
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
            if (!resSet.next()) {
                return new ArrayList<>();
            }
            res = new ArrayList<>();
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
            prepStat = conn.prepareStatement(" select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso CdCurso, CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(a.cd_curso) as DsCurso from cse.t_alunos a, siges.t_individuo i WHERE a.id_individuo = i.id_individuo  and  A.USER_NETPA like ? and A.USER_NETPA_PASS like ?");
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

}
