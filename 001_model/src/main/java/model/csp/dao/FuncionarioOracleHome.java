package model.csp.dao;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import model.SigesNetDataUtil;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

import util.dateutils.DateConverter;
import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

/**
 * Factory para a classe FuncionarioData, com acesso às tabelas CSP.T_FUNCIONARIOS, CSP.T_CATEGORIAS e SIGES.T_INDIVIDUO.
 */
public class FuncionarioOracleHome extends FuncionarioHome {

    private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();

    private static final String WHERE_USERNAME = " WHERE F.user_netpa like ? AND F.USER_NETPA_PASS = ?";

    // Queries para pesquisas
    private static final String A_WHERE_BASE =	" WHERE 1 = 1 AND IND.ID_INDIVIDUO = F.ID_INDIVIDUO   ";
    private static final String	B_Q_FIND_DADOS_PESSOAIS_BASE =
        "SELECT SIGES.P_CALC.DEVOLVE_DS_TITULO(IND.cd_titulo) AS Titulo," +
        " F.CD_FUNCIONARIO AS CodFunc , IND.ID_INDIVIDUO AS IdIndividuo ," +
        " IND.NM_ACADEMICO as NomeAcademico , IND.email as Email , IND.NM_COMPLETO AS Nome , IND.NM_ABREVIADO  AS AbreviaturaNome ," +
        " SIGES.P_STRINGS.FIRST_NAME(IND.NM_COMPLETO) ||' '||  SIGES.P_STRINGS.LAST_NAME(IND.NM_COMPLETO) AS NomeAbr ," +
        " DECODE(IND.cd_tipo_id, " +
        " 1, to_char(IND.dig_verif_id), " +
        " 4, to_char(IND.dig_conf_cc))" +
        " DigitoVerBI," +
        " DECODE(IND.CD_TIPO_NEC_ESP, NULL , 'N', 'S') AS Deficiente ," +
        " ind.nm_pai NomePai , ind.nm_mae NomeMae , TO_CHAR(IND.DT_NASCIMENTO,'DD-MM-YYYY') DtNasc , SIGES.P_CALC.SEXO(IND.SEXO) Sexo ," +
        " IND.ESTADO_CIVIL EstadoCivilCod , SIGES.P_CALC.DEVOLVE_DS_TBEST_CIVIL( IND.ESTADO_CIVIL) EstadoCivil ," +
        " IND.IDENTIFICACAO Bi , TO_CHAR(DT_EMIS_ID,'DD-MM-YYYY') DtEmissaoBI , TO_CHAR(IND.dt_vald_id,'DD-MM-YYYY') DtValidoBI ," +
        " NR_CONTRIBUINTE NumContribuinte , NR_REPARTICAO Reparticao , IND.NM_CONJUGE NomeConjuge , SIGES.P_CALC.SIMNAO(IND.CNJ_PORT_NEC_ESP) ConjugeDeficiente ," +
        " IND.NR_CONTRIB_CNJ NumContribConj , SIGES.P_CALC.DEVOLVE_DS_ARQBI(IND.CD_ARQ_ID) AS ArquivoBI ," +
        " DECODE(IND.CD_NATURAL,NULL,NULL,SIGES.P_CALC.DEVOLVE_DS_NATURAL(IND.CD_NATURAL)||' ('||" +
        "SIGES.P_CALC.NATURALIDADE(IND.CD_NATURAL,'N')||')') AS Naturalidade ," +
        " DECODE(F.cd_proveniencia,NULL,NULL,SIGES.P_CALC.DEVOLVE_DS_NATURAL(F.cd_proveniencia)||' ('||" +
        "SIGES.P_CALC.NATURALIDADE(F.cd_proveniencia,'N')||')') AS Proveniencia ," +
        " SIGES.P_CALC.DEVOLVE_DS_NACIONA(IND.CD_NACIONA) AS Nacionalidade, " +
        " user_netpa AS UsernameNetpa, " +
        " USER_NETPA_PASS AS Password " +
        " , siges.p_calc.simnao(docente) as Docente" +
        " FROM SIGES.T_INDIVIDUO IND , CSP.T_FUNCIONARIOS F ";
    private static final String C_Q_FIND_DADOS_PESSOAIS_ALL =	B_Q_FIND_DADOS_PESSOAIS_BASE + A_WHERE_BASE;
    private static final String TAB_CATEGORIA =  " , CSP.T_CATEGORIAS C ";
    private static final String JOIN_CATEGORIA =  " AND C.CD_FUNCIONARIO = F.CD_FUNCIONARIO AND C.CD_ACTUAL = 'S' ";
    private static final String WHERE_CD_FUNC =  " AND F.CD_FUNCIONARIO = ? ";
    private static final String WHERE_CD_INST =  " AND (F.cd_instituicao = ? OR F.cd_instituicao is null) ";
    private static final String WHERE_CD_UNID_ORG =  " AND F.CD_UNID_ORG = ? ";
    private static final String WHERE_CD_DEPART = " AND (F.CD_DEPART = ? OR  F.CD_DEPART is null)";
    private static final String WHERE_CD_GRU_FUNC =  " AND F.cd_grupo_func = ? ";
    private static final String WHERE_CD_CATEGORIA =  " AND C.CD_CATEGORIA = ? ";
    private static final String WHERE_CD_DOCENTE =  " AND F.docente = ? ";
    private static final String WHERE_NM_FUNC =  " and " + dbUtil.ignoreAcentsQuery("IND.nome");
    private static final String WHERE_NM_FUNC_INT =  " and " + dbUtil.ignoreAcentsQuery("IND.NM_COMPLETO");

    // Queries para pesquisa da instituicao

    private static final String	Q_FIND_INSTITUICAO =
        	"select siges.p_calc.simnao(docente) as Docente,  "+
        	" docente  as CdDocente,  "+
        	" activo  as CdActivo,  "+
        	" siges.p_calc.simnao(activo)  as Activo,  " +
        	"	IND.NM_COMPLETO AS Nome , " +
        	" IND.EMAIL as Email,  "+
        	" nr_telefone as Telefone1,  "+
        	" TO_CHAR(dt_func_pub,'DD-MM-YYYY')  as DtInitFuncPublica,  "+
        	" TO_CHAR(dt_carreira,'DD-MM-YYYY')  as DtInitCarreira,  "+
        	" nr_dias_ferias  as NumDiasFerias,  "+
        	" TO_CHAR(dt_proc_ferias,'DD-MM-YYYY')  as DtProcessFerias,  "+
        	" CD_INGRESSO as CodIngresso,  "+
        	" csp.p_manu_csp.devolve_ds_tbing_func(CD_INGRESSO) as DsIngresso,  "+
        	" TO_CHAR(DT_INGRESSO,'DD-MM-YYYY') as DtIngresso,  "+
        	" cd_saida as CodSaida,  "+
        	" TO_CHAR(dt_saida,'DD-MM-YYYY') as DtSaida,  "+
        	" csp.p_manu_csp.devolve_ds_tbsaida(cd_saida) as DsSaida,  "+
        	" csp.p_manu_csp.DEVOLVE_DS_TBUNI_ORG(CD_UNID_ORG) as UnidadeOrganica,  "+
        	" csp.p_manu_csp.DEVOLVE_DS_TBGRU_FUNC(cd_grupo_func) as GrupoFunc, "+
        	"	csp.p_manu_csp.DEVOLVE_DS_CARREIRA(csp.p_manu_csp.DEVOLVE_CD_CARREIRA(cd_funcionario)) as dsCarreira,  " +
        	" cd_instituicao as CodInstituicao,  "+
        	" CSP.P_MANU_CSP.DEVOLVE_DS_CATEGORIA(F.CD_FUNCIONARIO) AS DsCategoria, "+
        	" siges.p_calc.DEVOLVE_DS_INSTITUIC(cd_instituicao) as dsInstituicao,  "+
        	" cd_depart as CdDepart,  "+
        	" siges.p_calc.DEVOLVE_DS_DEPART(CD_DEPART) as Departamento , "+
        	" IND.IDENTIFICACAO as Bi "+
        	" from csp.t_funcionarios f, siges.t_individuo ind "+
        	" where f.cd_funcionario = ? and f.id_individuo = ind.id_individuo ";

    // Queries para pesquisa dos contactos

    private static final String Q_FIND_CONTACTOS_ALL =
        	"select   IND.DS_MORADA as Morada1,  "+
        	" IND.CD_POSTAL as CodPostal1,  "+
        	" IND.CD_SUBPOS as CodPostalSub1,  "+
        	" siges.P_CALC.DEVOLVE_DS_POSTAL(IND.CD_POSTAL, IND.CD_SUBPOS)  as CodPostalDesc1,  "+
        	" IND.EMAIL as Email,  "+
        	" nr_telefone as Telefone1,  "+
        	" IND.NR_FAX as Fax,  "+
        	" IND.NR_TELEMOVEL as Telemovel,  "+
        	" IND.DS_MORADA_2 as Morada2,  "+
        	" IND.CD_POSTAL_2 as CodPostal2,  "+
        	" IND.CD_SUBPOS_2 as CodPostalSub2,  "+
        	" siges.P_CALC.DEVOLVE_DS_POSTAL(IND.CD_POSTAL_2, IND.CD_SUBPOS_2)  as CodPostalDesc2,  "+
        	" IND.NR_TELEFONE_2 as Telefone2,  "+
        	" siges.p_calc.naturalidade(IND.CD_FREG_MORADA,'N')  Freguesia1, "+
        	" siges.p_calc.naturalidade(IND.CD_FREG_MORADA_2,'N')  Freguesia2,  "+
        	" USER_NETPA_PASS  as Password "+
        	" from siges.t_individuo ind "+
        	" , csp.t_funcionarios f  WHERE 1 = 1 and ind.id_individuo = f.id_individuo  ";


    // Queries para pesquisa dos dados do vencimento

    private static final String Q_FIND_VENCIMENTO =

        "select calc.devolve_ds_ent_banc(cd_ent_banc)  as BancoNome,  "+
        " cd_ent_banc as BancoCod, "+
        " cxa.p_manu_cxa.devolve_ds_abrv_balcao(CD_BALCAO) as BalcaoNome, "+
        " CD_BALCAO as BalcaoCod,  "+
        " nr_conta as NumConta,  "+
        " IND.NIB as Nib,  "+
        " nr_cga as Cga,  "+
        " IND.NR_SEG_SOCIAL as SegSocial,  "+
        " nr_cpme as Cpme,  "+
        " nr_montepio_estado as MontEst,  "+
        " nr_adse as Adse,  "+
        " to_char(DT_VLD_ADSE,'dd-mm-yyyy') as DtValidadeAdse,  "+
        " nr_cofre_prov as NumCofreProv,  "+
        " nr_seguro as NumSeguro,  "+
        " csp.p_manu_csp.devolve_ds_tbirs(CD_ESTADO_IRS) as DescIrs,  "+
        " decode(DESC_P_IRS, 'S', 'Sim', 'Nï¿½o') as DescSitIrs,  "+
        " decode(SUBS_REFEICAO, 'S', 'Sim', 'Nï¿½o') as SubsidioRefei,  "+
        " csp.p_manu_csp.devolve_ds_tbaposentacao(CD_DESC_APOSENTA) as DescAposentacao,  "+
        " csp.p_manu_csp.devolve_ds_tbordem(cd_ordem) as Ordem "+
        " from siges.t_individuo ind , csp.t_funcionarios f  "+
        " where f.cd_funcionario = ? and ind.id_individuo  =  f.id_individuo ";

    //Query utilizada para actualizar os contactos
    private static final String U_CONTACTOS =
        "UPDATE siges.t_individuo  "+
        " SET	DS_MORADA = ?,  "+
        " CD_POSTAL = ?,  "+
        " CD_SUBPOS = ?,  "+
        " EMAIL  = ? ,  "+
        " nr_telefone = ? ,  "+
        " NR_FAX = ?,  "+
        " NR_TELEMOVEL = ?,  "+
        " DS_MORADA_2 = ? ,  "+
        " CD_POSTAL_2 = ?,  "+
        " CD_SUBPOS_2 = ?,  "+
        " NR_TELEFONE_2 = ? "+
        " WHERE  ID_INDIVIDUO IN ( SELECT ID_INDIVIDUO FROM CSP.T_FUNCIONARIOS  WHERE  cd_funcionario = ?) ";

    //Query utilizada para actualizar os dados do vencimento
    private static final String U_VENCIMENTO_FUNCIONARIO_PART =
        "UPDATE csp.t_funcionarios "+
        " SET	cd_ent_banc = ?, "+
        " nr_conta = ? "+
        " WHERE cd_funcionario = ?";
    private static final String U_VENCIMENTO_INDIVIDUO_PART =
        "UPDATE SIGES.T_INDIVIDUO SET NIB = ? WHERE ID_INDIVIDUO IN ( SELECT ID_INDIVIDUO FROM CSP.T_FUNCIONARIOS WHERE CD_FUNCIONARIO = ? )	";

    //Queries de pesquisa por e-mail e de moradas truncadas
    private static final String Q_USERS_BY_MAIL = " SELECT  F.CD_FUNCIONARIO AS CodFunc  FROM SIGES.T_INDIVIDUO IND , CSP.T_FUNCIONARIOS F  WHERE IND.EMAIL = ? AND IND.ID_INDIVIDUO = F.ID_INDIVIDUO  ";
    private static final String Q_FIND_ALL_TRUNCATED_MORADAS = "SELECT DSMORA FROM (SELECT IND.DS_MORADA, substr( IND.DS_MORADA, 0, instr(IND.DS_MORADA,' ',1,3)) DSMORA FROM siges.t_individuo ind ,csp.t_funcionarios f  WHERE ind.id_individuo = f.id_individuo and IND.DS_MORADA is not null and IND.DS_MORADA not like ' ' and rownum <= 500 order by dbms_random.value) WHERE dsmora is not null and rownum <= 4 ";
    private static final String Q_FIND_TRUNCATED_MORADAS_BY_FUNCIONARIO =
        "select decode( " +
        "instr(IND.DS_MORADA, ' '), 0, IND.DS_MORADA, substr(IND.DS_MORADA,0, instr(IND.DS_MORADA, ' ',1, least( length(IND.DS_MORADA) - length(replace(trim(IND.DS_MORADA),' ','')) ,3 )))" +
        ") from siges.t_individuo ind,  csp.t_funcionarios f where  cd_funcionario = ? and ind.id_individuo = f.id_individuo ";

    // Queries dos factores dinamicos para grupos
    private final String Q_DEPARTAMENTO = "SELECT F.CD_FUNCIONARIO AS CodFunc FROM CSP.T_FUNCIONARIOS F WHERE F.CD_DEPART = ";
    private final String Q_CARGO = "SELECT F.CD_FUNCIONARIO AS CodFunc FROM CSP.T_CARGO F WHERE F.CD_ACTUAL = 'S' AND F.CD_CARGO = ";
    private final String Q_CARREIRA =
        "SELECT F.CD_FUNCIONARIO AS CodFunc FROM CSP.T_CATEGORIAS F WHERE F.CD_ACTUAL = 'S'	AND F.CD_CARREIRA = ";
    private final String Q_GRUPO = "SELECT F.CD_FUNCIONARIO AS CodFunc FROM CSP.T_FUNCIONARIOS F WHERE F.cd_grupo_func = ";
    private final String Q_NAO_DOCENTES = "SELECT F.CD_FUNCIONARIO AS CodFunc FROM CSP.T_FUNCIONARIOS F WHERE F.docente = 'N'";
    private final String Q_SO_DOCENTES = "SELECT F.CD_FUNCIONARIO AS CodFunc FROM CSP.T_FUNCIONARIOS F WHERE F.docente = 'S'";

    // Queries dos dados dos Funcionarios
    private static final String Q_FIND_DADOS_ALL_FUNCIONARIOS_ACTIVOS =  B_Q_FIND_DADOS_PESSOAIS_BASE + A_WHERE_BASE + "  AND activo = 'S' AND IND.ID_INDIVIDUO = F.ID_INDIVIDUO  ";
    private static final String Q_FIND_DADOS_PESSOAIS_CONTACTOS =
        "SELECT	siges.P_CALC.DEVOLVE_DS_TITULO(IND.cd_titulo) as Titulo,  " +
        " IND.NM_COMPLETO as Nome , " +
        " IND.IDENTIFICACAO DigitoVerBI, " +
        " DECODE(IND.CD_TIPO_NEC_ESP, NULL , 'N', 'S') as Deficiente , " +
        " ind.nm_pai NomePai , " +
        " ind.nm_mae NomeMae , " +
        " TO_CHAR(IND.DT_NASCIMENTO,'DD-MM-YYYY') DtNasc , " +
        " siges.p_calc.sexo(IND.SEXO) Sexo , " +
        " IND.ESTADO_CIVIL EstadoCivilCod , " +
        " siges.p_calc.DEVOLVE_DS_TBEST_CIVIL( IND.ESTADO_CIVIL) EstadoCivil , " +
        " IND.IDENTIFICACAO Bi , " +
        " TO_CHAR(DT_EMIS_ID,'DD-MM-YYYY') DtEmissaoBI , " +
        " TO_CHAR(IND.dt_vald_id,'DD-MM-YYYY') DtValidoBI , " +
        " NR_CONTRIBUINTE NumContribuinte , " +
        " NR_REPARTICAO Reparticao , " +
        " IND.NM_CONJUGE NomeConjuge , " +
        " siges.p_calc.simnao(IND.CNJ_PORT_NEC_ESP) ConjugeDeficiente , " +
        " IND.NR_CONTRIB_CNJ NumContribConj , " +
        " siges.P_CALC.DEVOLVE_DS_ARQBI(IND.CD_ARQ_ID) as ArquivoBI , " +
        " decode(IND.CD_NATURAL,null,null,siges.p_calc.devolve_ds_natural(IND.CD_NATURAL)||' ('|| " +
        " siges.p_calc.naturalidade(IND.CD_NATURAL,'N')||')') as Naturalidade , " +
        " decode(f.cd_proveniencia,null,null,siges.p_calc.devolve_ds_natural(f.cd_proveniencia)||' ('|| " +
        " siges.p_calc.naturalidade(f.cd_proveniencia,'N')||')') as Proveniencia , " +
        " siges.P_CALC.DEVOLVE_DS_NACIONA(IND.CD_NACIONA) as Nacionalidade , " +
        " IND.DS_MORADA as Morada1,  " +
        " IND.CD_POSTAL as CodPostal1,  " +
        " IND.CD_SUBPOS as CodPostalSub1,  " +
        " siges.P_CALC.DEVOLVE_DS_POSTAL(IND.CD_POSTAL, IND.CD_SUBPOS)  as CodPostalDesc1,  " +
        " IND.EMAIL as Email,  " +
        " nr_telefone as Telefone1,  " +
        " IND.NR_FAX as Fax,  " +
        " IND.NR_TELEMOVEL as Telemovel,  " +
        " IND.DS_MORADA_2 as Morada2,  " +
        " IND.CD_POSTAL_2 as CodPostal2,  " +
        " IND.CD_SUBPOS_2 as CodPostalSub2,  " +
        " siges.P_CALC.DEVOLVE_DS_POSTAL(IND.CD_POSTAL_2, IND.CD_SUBPOS_2)  as CodPostalDesc2,  " +
        " IND.NR_TELEFONE_2 as Telefone2,  " +
        " siges.p_calc.naturalidade(IND.CD_FREG_MORADA,'N')  Freguesia1, " +
        " siges.p_calc.naturalidade(IND.CD_FREG_MORADA_2,'N')  Freguesia2,  " +
        " USER_NETPA_PASS  as Password, " +
        " docente  as CdDocente, " +
        " activo  as Activo " +
        " from SIGES.T_INDIVIDUO IND ,csp.t_funcionarios f  " +
        " where cd_funcionario = ? AND IND.ID_INDIVIDUO = F.ID_INDIVIDUO ";

    private final String WHERE_ACTIVO = "  activo = 'S' ";

    // Queries auxiliares (credenciais, fotografias e filtros)
    private static final String U_FUNCIONARIOS = "UPDATE csp.t_funcionarios set ";
    private static final String U_USERNAME = "user_netpa = ? ,";
    private static final String U_PASSWORD = "USER_NETPA_PASS = ? ,";
    private static final String Q_NOME = " and " + dbUtil.ignoreAcentsQuery("NOME") ;
    private static final String U_WHERE_CD_FUNC = " where CD_FUNCIONARIO = ? ";

    private  static final String FOTOGRAFIA_FIELD = "FOTOGRAFIA";
    private  static final String ID_FOTOS_FIELD = "ID";
    private static final String Q_DATA = " and trunc(DATA, 'DD') = to_date(?, 'dd-MM-yyyy')" ;
    private static final String Q_WHERE_IS_ACTIVO = " and activo='S' ";
    private static final String Q_WHERE_IS_DOCENTE = " and docente='S' ";
    private static final String Q_WHERE_CODIGO_FUNCIONARIO = ") WHERE CodFunc= ?";
    private static final String Q_FIND_FUNCIONARIO = "SELECT CodFunc AS CodFunc FROM (";
    private static final String Q_FIND_PERSONAL_INFO =
        		"select docente as CdDocente, " +
        		" activo as CdActivo from csp.t_funcionarios f "+
        		" where f.cd_funcionario = ? ";
    private static final String Q_COUNT = "select count(*) from ( ";
    private static final String TABLE_FOTOS = " SIGES.T_FOTOGRAFIAS ";
    private static final String Q_INSERT_FOTOGRAFIA = "INSERT INTO SIGES.T_FOTOGRAFIAS(ID,FOTOGRAFIA) VALUES(?,empty_blob())";

    // Queries para as fotografias pendentes
    private static final String FROM_FOTOGRAFIAS_PENDENTES =
        "	select id, max(nome) as NOME, max(data) as data, sistema" +
    " 	from (" +
    "   	select ID as id ,NM_COMPLETO as NOME,DATA as data, 'CSE' as sistema" +
    " 		from SIGES.T_FOTOGRAFIAS fotos, cse.T_ALUNOS alunos , siges.t_individuo ind" +
    "        where ESTADO='P'" +
    "        and ind.id_individuo = alunos.id_individuo " +
    "        and fotos.id=ind.id_individuo) " +
    "  		where 1 = 1" +
    	"	";

    private static FuncionarioOracleHome instance = null;
    
    /**
     * Obtem a instancia da factory.
     * @return A factory instanciada somente se nao existir nenhuma outra.
     */
    public static synchronized FuncionarioOracleHome getHome(){
        if (instance == null ){
            synchronized (FuncionarioOracleHome.class){
                if (instance == null){
                    synchronized (FuncionarioOracleHome.class){
                        instance = new FuncionarioOracleHome();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Encontra o total de funcionários existentes.
     * @param cdInst Código da Instituição.
     * @param cdDepart Código do Departamento.
     * @param cdUnidOrg Código da Unidade Orgânica.
     * @param cdGrupo Código do Grupo.
     * @param cdCategoria Código da Categoria.
     * @param cdDocente Código de Docente.
     * @param nome Nome do Funcionário.
     * @return Total de funcionários existentes.
     * @throws SQLException
     */
    public long countFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo,
        Integer cdCategoria, String cdDocente, String nome) throws SQLException{
        Long res = new Long(0);
        Connection conn = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            ResultSet resSet = findFuncionariosByFilters(conn, cdInst, cdDepart, cdUnidOrg, cdGrupo, cdCategoria, cdDocente, nome, null, true);
            if (resSet.next()){
                res = new Long(resSet.getLong(1));
            }
        } finally {
            try {if (conn != null) conn.close();} catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Encontra o total de fotografias pendentes.
     * @param nome Nome do indivíduo a que pertence a fotografia.
     * @param data Data que as fotografias se encontram pendentes.
     * @throws SQLException
     * @see FuncionarioHome#countFotografiasPendentes(String, String)
     */
    @Override
    public long countFotografiasPendentes(String nome, String data) throws SQLException {
        Long res = new Long(0);
        Connection con = null;
        try {
            con = SigesNetDataUtil.getSigesConnection();
            ResultSet resSet = processPendentes(con, nome,data, null, true);
            if (resSet.next()) {
                res = new Long(resSet.getLong(1));
            }
        }
        finally{
            try {if (con != null) con.close();} catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Obtem o total de funcionários pesquisados pelo seu número e nome.
     * @param _codFunc Número mecanográfico do funcionário.
     * @param _nomeFunc Nome do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#countSearchDadosPessoais(Integer, String)
     */
    @Override
    public long countSearchDadosPessoais(Integer _codFunc, String _nomeFunc) throws SQLException{
        Long res = new Long(0);
        Connection con = null;
        try {
            con = SigesNetDataUtil.getSigesConnection();
            ResultSet resSet = processQueryDadosPessoais(con, _codFunc, _nomeFunc, null, true);
            if (resSet.next()) {
                res = new Long(resSet.getLong(1));
            }
        }
        finally{
            try {if (con != null) con.close();} catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Encontra todos os funcionários docentes ativos.
     * @return Lista de docentes ativos.
     * @throws SQLException
     */
    @Override
    public ArrayList<FuncionarioData> findAllDocentesActivos() throws SQLException{
        return processQueryFuncionariosActivos(true);
    }

    /**
     * Encontra todos os funcionários não docentes ativos.
     * @return Lista de funcionários não docentes ativos.
     * @throws SQLException
     */
    @Override
    public ArrayList<FuncionarioData> findAllFuncionariosActivos() throws SQLException{
        return processQueryFuncionariosActivos(false);
    }
    
    /**
     * Encontra todas as moradas truncadas.
     * @return moradas.
     * @throws SQLException
     */
    @Override
    public ArrayList<String> findAllTruncatedMoradas() throws SQLException{
        ArrayList<String> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_ALL_TRUNCATED_MORADAS);
            ResultSet resSet = prepStat.executeQuery();
            if(!resSet.next()) return new ArrayList<String>();
            res = new ArrayList<String>();
            while(!resSet.isAfterLast()){
                res.add(resSet.getString(1));
                resSet.next();
            }
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable ex) {}
            try {if (conn != null) conn.close();} catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Encontra os contactos de um funcionário pelo seu número.
     * @param codFunc Número do funcionário.
     * @return Contactos do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findContactos(Integer)
     */
    @Override
    public FuncionarioData findContactos(Integer codFunc) throws SQLException {
        return processQueryForCodFunc(Q_FIND_CONTACTOS_ALL + WHERE_CD_FUNC, codFunc);
    }

    /**
     * Encontra os contactos e dados pessoais de um funcionário pelo seu número.
     * @param codFunc Número do funcionário.
     * @return Dados do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findContactosAndDadosPessoais(Integer)
     */
    @Override
    public FuncionarioData findContactosAndDadosPessoais(Integer codFunc) throws SQLException {
        return processQueryForCodFunc(Q_FIND_DADOS_PESSOAIS_CONTACTOS, codFunc);
    }

    /**
     * Encontra o(s) contacto(s) de um funcionário.
     * @param _nome Nome do funcionário.
     * @return Lista de funcionários com os seus contatos especificos.
     * @throws SQLException
     */
    @Override
    public ArrayList<FuncionarioData> findContactosByNome(String _nome) throws SQLException {
        ArrayList<FuncionarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_CONTACTOS_ALL + WHERE_NM_FUNC);
            prepStat.setString(1, _nome);
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable ex) {}
            try {if (conn != null) conn.close();} catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Encontra os dados pessoais de um determinado funcionário.
     * @param codFunc Número do funcionário.
     * @return Dados do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findDadosPessoais(Integer)
     */
    @Override
    public FuncionarioData findDadosPessoais(Integer codFunc) throws SQLException {
        return processQueryForCodFunc(C_Q_FIND_DADOS_PESSOAIS_ALL + WHERE_CD_FUNC, codFunc);
    }

    /**
     * Verifica se o docente é um funcionário ativo.
     * @param cdDocente Código do docente.
     * @return FucionarioData.
     * @throws SQLException
     * @see FuncionarioHome#findDocenteActivo(Integer)
     */
    @Override
    public FuncionarioData findDocenteActivo(Integer cdDocente) throws SQLException{
        FuncionarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_PERSONAL_INFO + Q_WHERE_IS_ACTIVO + Q_WHERE_IS_DOCENTE);
            prepStat.setInt(1, cdDocente);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()){
                res = new FuncionarioData();
                res.setCodFunc(cdDocente.toString());
                res.setCdActivo(resSet.getString("CdActivo"));
                res.setCdDocente(resSet.getString("CdDocente"));
            }
        }
        finally{
            try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
        return res;
    }

    /**
     * Encontra a fotografia de um determinado funcionário .
     * @param codFunc Número do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findFotografia(Integer)
     */
    @Override
    public InputStream findFotografia(Integer codFunc) throws SQLException {
        InputStream is = null;
        Connection conn = null;

        FuncionarioData funcionario = CSPFactoryHome.getFactory().getDadosPessoais(codFunc);
        if(funcionario != null){
            try {
                conn = SigesNetDataUtil.getSigesConnection();
                byte[] foto = dbUtil.getBlobByID(conn, TABLE_FOTOS, ID_FOTOS_FIELD, funcionario.getIdIndividuo(), FOTOGRAFIA_FIELD);
                if(foto != null && foto.length > 0){
                    is = new ByteArrayInputStream(foto);
                }
            } finally {
                try {if (conn != null) conn.close();} catch (Throwable e) {}
            }
        }
        return is;
    }

    /**
     * Encontra as fotografias pendentes.
     * @param nome Nome do indivíduo a que pertence a fotografia.
     * @param data Data que as fotografias se encontram pendentes.
     * @param orderBy Campo(s) e sentido(s) da ordenação.
     * @throws SQLException
     * @see FuncionarioHome#findFotografiasPendentes(String, String, OrderByClause)
     */
    @Override
    public ArrayList<String[]> findFotografiasPendentes(String nome, String data, OrderByClause orderBy) throws SQLException {
      ArrayList<String[]> res = new ArrayList<String[]>();
      Connection con = null;
      try{
          con = SigesNetDataUtil.getSigesConnection();
          ResultSet resSet = processPendentes(con, nome,data,  orderBy, false);
          String[] dados;
          while(resSet.next()) {
              dados = new String[6];
              dados[0] = resSet.getString(1);
              dados[1] = resSet.getString(2);
              dados[2] = DateConverter.dateToString(resSet.getTimestamp(3), "dd-MM-yyyy HH:mm:ss");
              dados[3] = resSet.getString(4);
              res.add(dados);
          }
      }finally {
          try {if (con != null) con.close();} catch (Throwable ex) {}
      }
      return res;
    }

    /**
     * Encontra os dados dos funcionários especificados pelo seu username e password.
     * @param username Username do funcionário.
     * @param password Password do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findFuncionarioByUsername(String, String)
     */
    @Override
    public ArrayList<FuncionarioData> findFuncionarioByUsername(String username, String password) throws SQLException {
        ArrayList<FuncionarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(B_Q_FIND_DADOS_PESSOAIS_BASE + WHERE_USERNAME + " AND IND.ID_INDIVIDUO = F.ID_INDIVIDUO");
            int i = 1;
            prepStat.setString(i++, username);
            prepStat.setString(i++, password);
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {if (prepStat != null) prepStat.close();} catch(Throwable ex) {}
            try {if (conn != null) conn.close(); } catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Encontra os funcionários ativos especificados pela Instituição, Departamento, Unidade Orgânica, Grupo, Categoria, Docente e Nome.
     * @param conn Ligação a base de dados.
     * @param cdInst Código da Instituição.
     * @param cdDepart Código do Departamento.
     * @param cdUnidOrg Código da Unidade Orgânica.
     * @param cdGrupo Código do Grupo.
     * @param cdCategoria Código da Categoria.
     * @param cdDocente Código de Docente.
     * @param nome Nome do Funcionário.
     * @param orderBy Campo(s) e sentido(s) da ordenação.
     * @param countOnly <b>true</b> : Conta os funcionários.
     * @return Conjunto de funcionários.
     * @throws SQLException
     */
    private ResultSet findFuncionariosByFilters(Connection conn, Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo,
        Integer cdCategoria, String cdDocente, String nome, OrderByClause orderBy, boolean countOnly) throws SQLException{
        PreparedStatement prepStat = null;
        StringBuffer query = new StringBuffer(B_Q_FIND_DADOS_PESSOAIS_BASE);

        if (cdCategoria != null) query.append(TAB_CATEGORIA);
        query.append(A_WHERE_BASE);
        query.append(" AND " + WHERE_ACTIVO);

        if (cdCategoria != null) query.append(JOIN_CATEGORIA);

        if (cdInst != null) query.append(WHERE_CD_INST);
        if (cdDepart != null) query.append(WHERE_CD_DEPART);
        if (cdUnidOrg != null) query.append(WHERE_CD_UNID_ORG);
        if (cdGrupo != null) query.append(WHERE_CD_GRU_FUNC);
        if (cdCategoria != null) query.append(WHERE_CD_CATEGORIA);
        if (cdDocente != null && !cdDocente.equals("")) query.append(WHERE_CD_DOCENTE);
        if (nome != null && !nome.equals("")) query.append(WHERE_NM_FUNC);
        String queryAux = query.toString();
        if (countOnly){
            queryAux = Q_COUNT + query.toString() + ")";
        } else {
            if (orderBy != null) queryAux = orderBy.prepareQuery(query.toString());
        }
        prepStat = conn.prepareStatement(queryAux);
        int pos = 1;
        if (cdInst != null) prepStat.setInt(pos++, cdInst);
        if (cdDepart != null) prepStat.setInt(pos++, cdDepart);
        if (cdUnidOrg != null) prepStat.setInt(pos++, cdUnidOrg);
        if (cdGrupo != null) prepStat.setInt(pos++, cdGrupo);
        if (cdCategoria != null) prepStat.setInt(pos++, cdCategoria);
        if (cdDocente != null && !cdDocente.equals("")) prepStat.setString(pos++, cdDocente);
        if (nome != null && !nome.equals("")) prepStat.setString(pos++, nome);
        ResultSet res = prepStat.executeQuery();
        return res;
    }

    /**
     * Encontra os funcionários especificados pela Instituição, Departamento, Unidade Orgânica, Grupo, Categoria, Docente e Nome.
     * @param cdInst Código da Instituição.
     * @param cdDepart Código do Departamento.
     * @param cdUnidOrg Código da Unidade Orgânica.
     * @param cdGrupo Código do Grupo.
     * @param cdCategoria Código da Categoria.
     * @param cdDocente Código de Docente.
     * @param nome Nome do Funcionário.
     * @param orderBy Campo(s) e sentido(s) da ordenação.
     * @return Lista de funcionários.
     * @throws SQLException
     */
    public ArrayList<FuncionarioData> findFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo,
        Integer cdCategoria, String cdDocente, String nome, OrderByClause orderBy) throws SQLException {
        ArrayList<FuncionarioData> res = new ArrayList<FuncionarioData>();
        Connection conn = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            ResultSet resSet = findFuncionariosByFilters(conn, cdInst, cdDepart, cdUnidOrg, cdGrupo, cdCategoria, cdDocente, nome, orderBy, false);
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
        return res;
    }

    /**
     * Encontra a instituição de um determinado funcionário.
     * @param codFunc Número do funcionário.
     * @return Dados do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findInstituicao(Integer)
     */
    @Override
    public FuncionarioData findInstituicao(Integer codFunc) throws SQLException {
        return processQueryForCodFunc(Q_FIND_INSTITUICAO, codFunc);
    }

    /**
     * Encontra a informação do funcionário especificado pelo seu código.
     * @param codFunc Código do funcionário.
     * @throws SQLException
     * @see FuncionarioHome#findPersonalInfo(Integer)
     */
    @Override
    public FuncionarioData findPersonalInfo(Integer codFunc) throws SQLException {
        FuncionarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_PERSONAL_INFO);
            prepStat.setInt(1, codFunc);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()){
                res = new FuncionarioData();
                res.setCodFunc(codFunc.toString());
                res.setCdActivo(resSet.getString("CdActivo"));
                res.setCdDocente(resSet.getString("CdDocente"));
            }
        }
        finally{
            try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
        return res;
    }
    
    /**
     * Encontra a morada truncada associada a um determinado funcionário.
     * @return morada.
     * @throws SQLException
     */
    @Override
    public String findTruncatedMoradaByFuncionario(Long cdFuncionario) throws SQLException{
        String res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_TRUNCATED_MORADAS_BY_FUNCIONARIO);
            int i = 1;
            prepStat.setLong(i++, cdFuncionario);
            ResultSet resSet = prepStat.executeQuery();
            if(resSet.next()){
                res = resSet.getString(1); 
            }
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable ex) {}
            try {if (conn != null) conn.close();} catch (Throwable ex) {}
        }
        return res;
    }

    /**
     * Encontra os dados referente ao vencimento de um determinado funcionário.
     * @param codFunc Número do funcionário.
     * @return Dados do funcionário.
     * @throws SQLException
     */
    @Override
    public FuncionarioData findVencimento(Integer codFunc) throws SQLException {
        return processQueryForCodFunc(Q_FIND_VENCIMENTO, codFunc);
    }

    /**
     * Encontra os funcionários com um determinado e-mail.
     * @param dsMail E-mail procurado.
     * @return Lista de funcionários com um determinado e-mail.
     * @throws SQLException
     */
    @Override
    public ArrayList<FuncionarioData> getFuncionariosByMail(String dsMail) throws SQLException {
        Connection conn = null;
        PreparedStatement prepStat = null;
        ArrayList<FuncionarioData> result = new ArrayList<FuncionarioData>();
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_USERS_BY_MAIL);
            prepStat.setString(1, dsMail);
            ResultSet rsSet = prepStat.executeQuery();
            result = curListRowsData(rsSet, DATA_OBJECT_CLASS);
        } finally {
            try {if (prepStat != null) prepStat.close(); } catch (Throwable ex) {}
            try {if (conn != null) conn.close(); } catch (Throwable ex) {}
        }
        return result;
    }

    /**
     * Encontra os funcionários associados aos grupos a que estão ligados segundo o parâmetro recebido.
     * @param dynamicGroupSets Utilizado para associar aos funcionários os grupos a que eles estão associados.
     * @return Grupos e funcionários associados.
     * @throws SQLException
     */
    @Override
    public ArrayList<FuncionarioData> processFuncionarios(Integer codFuncionario, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException {
        ArrayList<FuncionarioData> res = new ArrayList<FuncionarioData>();
        Connection conn = null;
        PreparedStatement prepStat = null;
        String query = null;
        ArrayList<Object> params = new ArrayList<Object>();
        while(dynamicGroupSets.size() > 0){
            HashSet<DynamicItemInfo> dynamicGroupSet = dynamicGroupSets.remove(dynamicGroupSets.keySet().iterator().next());
            if(query == null){
                query = " ( " ;
            } else {
                query = query + " ) UNION ( ";
            }
            Iterator<DynamicItemInfo> dynamicGroupIterator = dynamicGroupSet.iterator();
            for(int i=0;i< dynamicGroupSet.size();i++){
                DynamicItemInfo dynamicItemInfo = dynamicGroupIterator.next();
                if(i>0) query = query + " INTERSECT " ;
                if(dynamicItemInfo.getItemId() == 10){ // departamento
                    query = query + Q_DEPARTAMENTO + "?";
                    params.add(dynamicItemInfo.getValue());
                } else if(dynamicItemInfo.getItemId() == 11){ // cargo
                    query = query + Q_CARGO + "?";
                    params.add(dynamicItemInfo.getValue());
                } else if(dynamicItemInfo.getItemId() == 12){ // carreira
                    query = query + Q_CARREIRA + "?";
                    params.add(dynamicItemInfo.getValue());
                } else if(dynamicItemInfo.getItemId() == 13){ // grupo
                    query = query + Q_GRUPO + "?";
                    params.add(dynamicItemInfo.getValue());
                } else if(dynamicItemInfo.getItemId() == 14){ // nao docentes
                    query = query + Q_NAO_DOCENTES;
                } else if(dynamicItemInfo.getItemId() == 15){ // so docentes
                    query = query + Q_SO_DOCENTES;
                } else {
                    // erro: factor invalido
                    return res;
                }
            }
        }
        query = query + ")";
        if(codFuncionario != null)
            query = Q_FIND_FUNCIONARIO + query + Q_WHERE_CODIGO_FUNCIONARIO;
        try{
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);
            for(Object param : params) prepStat.setObject(pos++, param);
            if(codFuncionario != null) prepStat.setInt(pos++, codFuncionario);
            ResultSet resSet = prepStat.executeQuery();
            while(resSet.next()){
                FuncionarioData funcionario = new FuncionarioData();
                funcionario.setCodFunc(resSet.getObject("CodFunc").toString());
                res.add(funcionario);
            }
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
        return res;
    }

    // TRATAMENTO DE FOTOGRAFIAS PENDENTES

    /**
     * Encontra as fotografias pendentes filtradas por nome e data.
     * @param conn Ligação existente com a base de dados.
     * @param nome Nome do indivíduo a que pertence a fotografia.
     * @param data Data que as fotografias se encontram pendentes.
     * @param orderBy Campo(s) e sentido(s) da ordenação.
     * @param countOnly true: Conta as fotografias.
     */
    private ResultSet processPendentes(Connection conn, String nome, String data, OrderByClause orderBy, boolean countOnly) throws SQLException{
        PreparedStatement prepStat = null;
        String query = FROM_FOTOGRAFIAS_PENDENTES;
        if (nome != null) query = query + Q_NOME;
        if (data != null) query = query + Q_DATA ;

        query = query + " group by id, sistema order by data";
        if (orderBy != null) query = orderBy.prepareQuery(query);
        if (countOnly) query = Q_COUNT + query + " ) ";
        prepStat = conn.prepareStatement(query);
        int pos = 1;
        if (nome != null) prepStat.setString(pos++, nome);
        if (data != null) prepStat.setString(pos++, data);
        return prepStat.executeQuery();
    }

    /**
     * Encontra os dados pessoais de um determinado funcionário.
     * @param _codFunc Número mecanográfico do funcionário.
     * @param _nomeFunc Nome do funcionário.
     * @param _orderBy Campo(s) e sentido(s) da ordenação.
     * @param countOnly <b>true</b> : Conta os funcionários.
     * @throws SQLException
     */
    private ResultSet processQueryDadosPessoais(Connection conn, Integer _codFunc, String _nomeFunc, OrderByClause _orderBy, boolean countOnly) throws SQLException{
        PreparedStatement prepStat = null;
        StringBuffer query = new StringBuffer(B_Q_FIND_DADOS_PESSOAIS_BASE);
        query.append(A_WHERE_BASE);
        if (_codFunc != null) query.append(WHERE_CD_FUNC);
        if (_nomeFunc != null) query.append(WHERE_NM_FUNC_INT);
        String queryAux = query.toString();
        if (countOnly){
            queryAux = Q_COUNT + query.toString() + ")";
        } else {
            if (_orderBy != null) queryAux = _orderBy.prepareQuery(query.toString());
        }
        prepStat = conn.prepareStatement(queryAux);
        int pos = 1;
        if (_codFunc != null) prepStat.setInt(pos++, _codFunc);
        if (_nomeFunc != null) prepStat.setString(pos++, _nomeFunc);
        ResultSet res = prepStat.executeQuery();
        return res;
    }

    /**
     * Encontra um funcionário segundo o seu código.
     * @param query Query a executar, com o código do funcionário como único parâmetro.
     * @param codFunc Código do funcionário a ser procurado.
     * @throws SQLException
     */
    private FuncionarioData processQueryForCodFunc(String query, Integer codFunc) throws SQLException {
        FuncionarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);
            prepStat.setInt(1, codFunc);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()){
                res = (FuncionarioData)curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
        return res;
    }

    /**
     * Encontra todos os funcionários activos segundo têm ou não o estatuto de docente.
     * @param docente <b>true</b> : Encontra como docentes; <b>false</b> : Encontra como não docentes.
     */
    private ArrayList<FuncionarioData> processQueryFuncionariosActivos(boolean docente) throws SQLException {
        ArrayList<FuncionarioData> res = new ArrayList<FuncionarioData>();
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            String query = Q_FIND_DADOS_ALL_FUNCIONARIOS_ACTIVOS + " AND F.docente = ? ";
            prepStat = conn.prepareStatement(query);

            prepStat.setString(1, (docente ? "S" : "N"));
            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
        return res;
    }

    /**
     * Pesquisa os dados pessoais dos funcionários pelo número e nome.
     * @param _codFunc Número mecanográfico do funcionário.
     * @param _nomeFunc Nome do funcionário.
     * @param _orderBy Campo(s) e sentido(s) da ordenação.
     * @throws SQLException
     */
    @Override
    public ArrayList<FuncionarioData> searchDadosPessoais(Integer _codFunc, String _nomeFunc, OrderByClause _orderBy) throws SQLException{
        ArrayList<FuncionarioData> res = new ArrayList<FuncionarioData>();
        Connection conn = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            ResultSet resSet = processQueryDadosPessoais(conn, _codFunc, _nomeFunc, _orderBy, false);
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        }
        finally{
            try {if (conn != null) conn.close();} catch (Throwable ex) {}
        }
        return res;
    }

    // Método para actualizar as fotografias

    /**
     * Actualiza a fotografia de um determinado funcionário segundo o seu código.
     * @param codFunc Número do funcionário.
     * @param fotografia InputStream associada ao funcionário
     * @throws SQLException
     */
    @Override
    public void updateFotografia(Integer codFunc, InputStream fotografia)throws SQLException{
        Connection conn = null;
        PreparedStatement prepStat = null;
        boolean auto = true;

        FuncionarioData funcionario = CSPFactoryHome.getFactory().getDadosPessoais(codFunc);
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            auto = conn.getAutoCommit();
            conn.setAutoCommit(false);
            prepStat = conn.prepareStatement(" SELECT ID FROM SIGES.T_FOTOGRAFIAS WHERE ID = ?");
            prepStat.setString(1, funcionario.getIdIndividuo());
            ResultSet res = prepStat.executeQuery();
            if (!res.next()){
                prepStat.close();
                res.close();
                prepStat = conn.prepareStatement(Q_INSERT_FOTOGRAFIA);
                prepStat.setString(1, funcionario.getIdIndividuo());
                prepStat.execute();
            }
            try {
                if (fotografia != null){
                    prepStat.close();
                    String query = "UPDATE SIGES.T_FOTOGRAFIAS SET FOTOGRAFIA = ? WHERE ID = ?";
                    prepStat = conn.prepareStatement(query);
                    prepStat.setBytes(1, dbUtil.readAllBytes(fotografia));
                    prepStat.setString(2, funcionario.getIdIndividuo());
                    prepStat.executeUpdate();
                }
                conn.commit();
            } catch (IOException e) {
                e.printStackTrace();
                throw new SQLException(e.getMessage());
            }
        } finally {
            try {if (conn != null){ conn.rollback(); conn.setAutoCommit(auto);} if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
    }

    /**
     * Actualiza o Username e Password de um determinado funcionário segundo o seu código.
     * @param codFuncionario Número do funcionário.
     * @param username Username do funcionário.
     * @param password Password do funcionário.
     * @throws SQLException
     */
    @Override
    public void updateFuncionarioUsernamePassword(Integer codFuncionario, String username, String password) throws SQLException{
        if((username!=null && username.trim().length()> 0) || (password!= null && password.trim().length()>0)){
            Connection conn = null;
            PreparedStatement prepStat = null;
            try{
                conn = SigesNetDataUtil.getSigesConnection();
                String updateQuery = U_FUNCIONARIOS;
                if (username != null && username.trim().length()>0) updateQuery = updateQuery + U_USERNAME;
                if (password != null && password.trim().length()>0) updateQuery = updateQuery + U_PASSWORD;
                updateQuery = updateQuery.substring(0,updateQuery.length()-1);
                updateQuery = updateQuery + U_WHERE_CD_FUNC;
                prepStat = conn.prepareStatement(updateQuery);
                int pos = 1;
                if (username != null && username.trim().length()>0) prepStat.setString(pos++, username);
                if (password != null && password.trim().length()>0) prepStat.setString(pos++, password);
                prepStat.setInt(pos++, codFuncionario);
                prepStat.executeUpdate();
            } finally {
                try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
                try {if (conn != null) conn.close();} catch (Throwable e) {}
            }
        }
    }

    /**
     * Actualiza o(s) contacto(s) de um determinado funcionário.
     * @param func Funcionário do qual se vai actualizar o(s) contacto(s). São necessárias as propriedades código, morada, código de Postal, sub-código de postal endereço de e-mail, número de telefone, fax e telemóvel do primeiro domicílio e também a morada, número de telefone, código e sub-código de postal do segundo domicílio do funcionário.
     * @throws SQLException
     */
    @Override
    public void updateContactos(FuncionarioData func) throws SQLException{
        Connection conn = null;
        PreparedStatement prepStat = null;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(U_CONTACTOS);
            //1
            prepStat.setString(1, func.getMorada1());
            //2
            try{prepStat.setInt(2, Integer.parseInt(func.getCodPostal1()));}
            catch (NumberFormatException nfe){prepStat.setNull(2, Types.INTEGER);}
            //3
            try{prepStat.setInt(3, Integer.parseInt(func.getCodPostalSub1()));}
            catch (NumberFormatException nfe){prepStat.setNull(3, Types.INTEGER);}
            //4
            prepStat.setString(4, func.getEmail());
            //5
            prepStat.setString(5, func.getTelefone1());
            //6
            prepStat.setString(6, func.getFax());
            //7
            prepStat.setString(7, func.getTelemovel());
            //8
            prepStat.setString(8, func.getMorada2());
            //9
            try{prepStat.setInt(9, Integer.parseInt(func.getCodPostal2()));}
            catch (NumberFormatException nfe){prepStat.setNull(9, Types.INTEGER);}
            //10
            try{prepStat.setInt(10, Integer.parseInt(func.getCodPostalSub2()));}
            catch (NumberFormatException nfe){prepStat.setNull(10, Types.INTEGER);}
            //11
            prepStat.setString(11, func.getTelefone2());
            //12
            prepStat.setInt(12, Integer.parseInt(func.getCodFunc()));
            //execute update
            prepStat.executeUpdate();
        } finally {
            try {if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
    }

    /**
     * Actualiza os dados relativos ao vencimento de um determinado funcionário: NIB, Banco e Conta.
     * @param func Funcionário do qual se vai actualizar os dados.
     * @throws SQLException
     */
    @Override
    public void updateVencimento(FuncionarioData func) throws SQLException{
        Connection conn = null;
        PreparedStatement prepStat = null;
        boolean auto = true;
        try{
            conn = SigesNetDataUtil.getSigesConnection();
            auto = conn.getAutoCommit();
            prepStat = conn.prepareStatement(U_VENCIMENTO_FUNCIONARIO_PART);
            conn.setAutoCommit(false);
            //1
            try{prepStat.setInt(1, Integer.parseInt(func.getBancoCod()));}
            catch (NumberFormatException nfe){prepStat.setNull(1, Types.INTEGER);}
            //2
            prepStat.setString(2, func.getNumConta());
            //3
            prepStat.setInt(3, Integer.parseInt(func.getCodFunc()));
            //execute update
            prepStat.executeUpdate();
            prepStat.close();
            prepStat = conn.prepareStatement(U_VENCIMENTO_INDIVIDUO_PART);
            //1
            prepStat.setString(1, func.getNib());
            //2
            prepStat.setInt(2, Integer.parseInt(func.getCodFunc()));
            //execute update
            prepStat.executeUpdate();
            conn.commit();
        } finally {
            try{if (conn != null && !conn.getAutoCommit()) conn.rollback();} catch (Throwable e) {}
            try{if (conn != null) conn.setAutoCommit(auto); if (prepStat != null) prepStat.close();} catch (Throwable e) {}
            try {if (conn != null) conn.close();} catch (Throwable e) {}
        }
    }
}
