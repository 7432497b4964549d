/*
 * Reads and updates candidate records that join CSS.T_CANDIDATOS to SIGES.T_INDIVIDUO on an Oracle
 * database, and stores candidate photos in SIGES.T_FOTOGRAFIAS. Each public method opens its own
 * connection from SigesNetDataUtil and runs one fixed or assembled SQL statement with positional
 * parameters. Rows are mapped to CandidatoData through the inherited curRowData and
 * curListRowsData, and the statement and connection are closed in finally blocks that ignore close
 * errors. Photo methods first resolve the individuo id through CSSFactoryHome's
 * getDadosPessoaisCandidato and key T_FOTOGRAFIAS rows by that id. processCandidatos turns dynamic
 * group filters into a UNION of INTERSECT blocks.
 */
package model.css.dao;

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

import util.sql.OracleUtilDBFunctions;
import util.sql.UtilDBFunctions;

/**
 * The Class CandidatoOracleHome.
 */
public class CandidatoOracleHome extends CandidatoHome {

    /** Where clause secundária. */
    private static final String A_Q_WHERE_A_UPDATE_CANDIDATO = " where ind.id_individuo = ( " +
                                                               "SELECT ID_INDIVIDUO FROM CSS.T_CANDIDATOS " +
                                                               "WHERE CD_LECTIVO = ? AND CD_CANDIDATO = ? " +
                                                               ")";

    /**
     * Column that holds the approved photo. findFotografia and updateFotografia pick it when
     * pending is false, and FOTOGRAFIA_PENDENTE when pending is true.
     */
    private static final String FOTOGRAFIA_FIELD = "FOTOGRAFIA";

    private static final String FOTOGRAFIA_PENDENTE_FIELD = "FOTOGRAFIA_PENDENTE";

    /**
     * Key column of T_FOTOGRAFIAS. Every photo statement binds the individuo id here, not the
     * candidate number.
     */
    private static final String ID_FOTOS_FIELD = "ID";

    /**
     * Clears ESTADO and replaces the pending BLOB with an empty one instead of deleting the row.
     * The approved photo stays, and later UPDATEs still find the row.
     */
    private static final String Q_DELETE_FOTOGRAFIA_PENDENTE = "UPDATE SIGES.T_FOTOGRAFIAS SET ESTADO=NULL,FOTOGRAFIA_PENDENTE=empty_blob() WHERE ID=?";

    /**
     * QUERY: find dados pessoais.
     */
    private static final String Q_FIND_ALL_DADOS_PESSOAIS = " select " + "a.cd_candidato as CdCandidato, " + "a.cd_lectivo as CdLectivo, " + "ind.nome as NmCandidato, " + "ind.nm_pai as NmPai, " + "ind.id_individuo as IdIndividuo, " + "ind.NM_MAE as NmMae, " + "to_char(ind.DT_NASCIMENTO,'DD-MM-YYYY') as DtNascimento, " + "ind.sexo as CdSexo, " + "siges.p_calc.sexo(ind.sexo) as CdSexoForm, " + "ind.IDENTIFICACAO as NrBi, " + "to_char(ind.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, " + "IND.NR_CONTRIBUINTE as NrContrib, " + "IND.CD_ARQ_ID as CdArqBi, " + "siges.p_calc.devolve_ds_arqbi( IND.CD_ARQ_ID) as CdArqBiForm, " + "ind.cd_naciona as CdNaciona, " + "siges.p_calc.devolve_ds_naciona(ind.cd_naciona) as CdNacionaForm " + "from " + "siges.t_individuo ind, " + "css.t_candidatos a ";

    /**
     * Opening half of a wrapper around the set query that processCandidatos assembles.
     * Q_WHERE_CDCANDIDATO_AND_LECTIVO closes it, so the result becomes "SELECT ... FROM ( <sets> )
     * WHERE CdCandidato= ? AND CdLectivo = ?". The assembled text must already start with its own
     * parenthesis.
     */
    private static final String Q_FIND_CANDIDATO = "SELECT CdCandidato AS CdCandidato,CdLectivo AS CdLectivo FROM (";

    /**
     * QUERY: find dados de contacto.
     */
    private static final String Q_FIND_CONTACTOS = " select " + "ind.DS_MORADA as DsMorada, " + "ind.CD_POSTAL as CdPostal, " + "ind.CD_SUBPOS as CdSubPos, " + "siges.p_calc.devolve_ds_postal(ind.CD_POSTAL,ind.CD_SUBPOS) as CdPostalForm, " + "ind.EMAIL as DsEmail, " + "ind.NR_TELEFONE as NrTelefone, " + "ind.NR_TELEMOVEL as NrTelemovel " + "from " + "siges.t_individuo ind, " + "css.t_candidatos a " + "where ind.id_individuo = a.id_individuo " + "and cd_lectivo = ? and cd_candidato = ?";

    /**
     * QUERY: find dados pessoais pelo id do individuo.
     */
    private static final String Q_FIND_DADOS_BY_ID_INDIVIDUO = " select " + "a.cd_candidato as CdCandidato, " + "a.cd_lectivo as CdLectivo, " + "ind.nome as NmCandidato, " + "ind.nm_pai as NmPai, " + "ind.id_individuo as IdIndividuo, " + "ind.NM_MAE as NmMae, " + "to_char(ind.DT_NASCIMENTO,'DD-MM-YYYY') as DtNascimento, " + "ind.sexo as CdSexo, " + "siges.p_calc.sexo(ind.sexo) as CdSexoForm, " + "ind.IDENTIFICACAO as NrBi, " + "to_char(ind.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, " + "IND.NR_CONTRIBUINTE as NrContrib, " + "IND.CD_ARQ_ID as CdArqBi, " + "siges.p_calc.devolve_ds_arqbi( IND.CD_ARQ_ID) as CdArqBiForm, " + "ind.cd_naciona as CdNaciona, " + "siges.p_calc.devolve_ds_naciona(ind.cd_naciona) as CdNacionaForm " + "from siges.t_individuo ind, css.t_candidatos a  " + "where  ind.id_individuo = a.id_individuo " + "and ind.id_individuo = ( " + "select max(ind.id_individuo) from  " + "siges.t_individuo ind ,  " + "css.t_candidatos c " + "where  " + "ind.id_individuo = c.id_individuo and  " + "ind.id_individuo = ? )";

    /**
     * Returns the same columns as Q_FIND_DADOS_PESSOAIS but matches on IDENTIFICACAO. The max()
     * subquery keeps only the highest individuo id among candidates with that number. That
     * individuo can still yield one row per candidacy, and findDadosPessoaisByNrBI reads only the
     * first.
     */
    private static final String Q_FIND_DADOS_BY_NRBI = " select " + "a.cd_candidato as CdCandidato, " + "a.cd_lectivo as CdLectivo, " + "ind.nome as NmCandidato, " + "ind.nm_pai as NmPai, " + "ind.id_individuo as IdIndividuo, " + "ind.NM_MAE as NmMae, " + "to_char(ind.DT_NASCIMENTO,'DD-MM-YYYY') as DtNascimento, " + "ind.sexo as CdSexo, " + "siges.p_calc.sexo(ind.sexo) as CdSexoForm, " + "ind.IDENTIFICACAO as NrBi, " + "to_char(ind.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, " + "IND.NR_CONTRIBUINTE as NrContrib, " + "IND.CD_ARQ_ID as CdArqBi, " + "siges.p_calc.devolve_ds_arqbi( IND.CD_ARQ_ID) as CdArqBiForm, " + "ind.cd_naciona as CdNaciona, " + "siges.p_calc.devolve_ds_naciona(ind.cd_naciona) as CdNacionaForm " + "from siges.t_individuo ind, css.t_candidatos a  " + "where  ind.id_individuo = a.id_individuo " + "and ind.id_individuo = ( " + "select max(ind.id_individuo) from  " + "siges.t_individuo ind ,  " + "css.t_candidatos c " + "where  " + "ind.id_individuo = c.id_individuo and  " + "ind.IDENTIFICACAO = ? )";

    /**
     * QUERY: find dados pessoais.
     */
    private static final String Q_FIND_DADOS_PESSOAIS = " select " + "a.cd_candidato as CdCandidato, " + "a.cd_lectivo as CdLectivo, " + "ind.nome as NmCandidato, " + "ind.nm_pai as NmPai, " + "ind.id_individuo as IdIndividuo, " + "ind.NM_MAE as NmMae, " + "to_char(ind.DT_NASCIMENTO,'DD-MM-YYYY') as DtNascimento, " + "ind.sexo as CdSexo, " + "siges.p_calc.sexo(ind.sexo) as CdSexoForm, " + "ind.IDENTIFICACAO as NrBi, " + "to_char(ind.DT_EMIS_ID,'DD-MM-YYYY') as DtEmissaoBi, " + "IND.NR_CONTRIBUINTE as NrContrib, " + "IND.CD_ARQ_ID as CdArqBi, " + "siges.p_calc.devolve_ds_arqbi( IND.CD_ARQ_ID) as CdArqBiForm, " + "ind.cd_naciona as CdNaciona, " + "siges.p_calc.devolve_ds_naciona(ind.cd_naciona) as CdNacionaForm " + "from siges.t_individuo ind, css.t_candidatos a  " + "where ind.id_individuo = a.id_individuo " + "and a.cd_lectivo = ? and a.cd_candidato = ?";

    /**
     * Returns the pending BLOB and its state for one individuo id. hasPendingFotografia reads both
     * columns, while updateFotografia uses the query only to test whether the row exists.
     */
    private static final String Q_FIND_FOTOGRAFIA_PENDENTE = "SELECT FOTOGRAFIA_PENDENTE, ESTADO FROM SIGES.T_FOTOGRAFIAS WHERE ID=?";

    /**
     * QUERY: find situacao candidatura.
     */
    private static final String Q_FIND_SIT_CANDIDATURA = " select " + "to_char(a.dt_candidatura,'DD-MM-YYYY') as DtCandidatura, " + "a.CD_COND_ACESSO as CdAcesso, " + "css.p_manu_css.devolve_ds_acesso( a.CD_COND_ACESSO) as CdAcessoForm, " + "a.cd_situacao as CdSituacao, " + "css.p_manu_css.devolve_ds_situacao( a.cd_situacao) as CdSituacaoForm, " + "a.CD_LOCAL_TRAB as CdTrabalho, " + "css.p_manu_css.devolve_ds_trabalho( a.CD_LOCAL_TRAB) as CdTrabalhoForm, " + "a.nr_entrevista as NrEntrevista, " + "a.nr_desempate as NrDesempate, " + "a.OBSERVACOES as DsObservacoes, " + "a.CD_LOCAL_TRAB as CdAptoCondicional, " + "siges.p_calc.simnao(a.CD_LOCAL_TRAB) as CdAptoCondicionalFrom, " + "a.INSC_CURSO_ATRIB as CdFlagIns, " + "siges.p_calc.simnao(a.INSC_CURSO_ATRIB) as CdFlagInsFrom " + "from css.t_candidatos a " + "where cd_lectivo = ? and cd_candidato = ?";

    /**
     * Creates the photo row with both BLOBs empty and DATA set to now. Later UPDATEs of either
     * photo column then have a row to hit.
     */
    private static final String Q_INSERT_FOTOGRAFIA = "INSERT INTO SIGES.T_FOTOGRAFIAS(ID,FOTOGRAFIA,FOTOGRAFIA_PENDENTE,DATA) VALUES(?,empty_blob(),empty_blob(),SYSDATE)";

    /** Update principal. */
    private static final String Q_UPDATE_CANDIDATO = " update siges.t_individuo ind set ";

    /**
     * QUERY: update contactos.
     */
    private static final String Q_UPDATE_CONTACTOS = " update siges.t_individuo ind set " + " ind.ds_morada =? " + ",ind.EMAIL  =? " + " ,ind.NR_TELEFONE =? " + " ,ind.NR_TELEMOVEL =? " + " ,ind.CD_POSTAL =? " + " ,ind.CD_SUBPOS =? " + " where ind.id_individuo = ( " + "SELECT ID_INDIVIDUO FROM CSS.T_CANDIDATOS " + "WHERE CD_LECTIVO = ? AND CD_CANDIDATO = ? " + ")";

    /**
     * Sets ESTADO for the row keyed by individuo id; the value may be bound as SQL NULL.
     */
    private static final String Q_UPDATE_ESTADO_FOTOGRAFIA = "UPDATE SIGES.T_FOTOGRAFIAS SET ESTADO=? WHERE ID=?";

    /**
     * Refreshes the row timestamp; updateFotografia runs it only for pending uploads.
     */
    private static final String Q_UPDATE_FOTOGRAFIA_DATA = "UPDATE SIGES.T_FOTOGRAFIAS SET DATA=SYSDATE WHERE ID=?";

    /**
     * Exact match on e-mail. Returns one row per candidacy of every individuo with that address,
     * with only the two key columns filled.
     */
    private static final String Q_USERS_BY_MAIL = " SELECT " + " CD_CANDIDATO AS CdCandidato, " + " CD_LECTIVO AS CdLectivo " + " FROM SIGES.T_INDIVIDUO IND, " + " CSS.T_CANDIDATOS C WHERE ind.id_individuo = c.id_individuo " + " AND IND.EMAIL = ? ";

    /**
     * Parameter order after the wrapped query is candidate number first, then lectivo, and
     * processCandidatos binds them in that order.
     */
    private static final String Q_WHERE_CDCANDIDATO_AND_LECTIVO = ") WHERE CdCandidato= ? AND CdLectivo = ? ";

    /** The database utility functions. */
    private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();

    /** The instance. */
    private static CandidatoOracleHome instance = null;

    /** Tabela das fotografias. */
    private static final String TABLE_FOTOS = "SIGES.T_FOTOGRAFIAS";

    /**
     * Set block for dynamic item 19: every candidate in one lectivo. The value is bound as a
     * string.
     */
    private final String Q_ANO_LECTIVO = "SELECT C.CD_CANDIDATO AS CdCandidato, C.CD_LECTIVO AS CdLectivo FROM CSS.T_CANDIDATOS C WHERE CD_LECTIVO = ?";

    /**
     * Set block for dynamic item 20: every candidate with one CD_SITUACAO. The value is bound as
     * received.
     */
    private final String Q_SITUACAO = "SELECT C.CD_CANDIDATO AS CdCandidato, C.CD_LECTIVO AS CdLectivo FROM CSS.T_CANDIDATOS C WHERE CD_SITUACAO = ?";

    /**
     * Gets the single instance of CandidatoOracleHome.
     *
     * @return single instance of CandidatoOracleHome
     */
    public synchronized static CandidatoOracleHome getHome() {

        // The instance is created on the first call and reused afterwards. Because the method is
        // static synchronized, every caller already holds the class lock while checking.
        if ( instance==null ) {
            synchronized ( CandidatoOracleHome.class ) {
                if ( instance==null ) {
                    synchronized ( CandidatoOracleHome.class ) {
                        instance = new CandidatoOracleHome();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Delete fotografia.
     *
     * @param codLectivo the cod lectivo
     * @param cdCandidato the codigo do candidato
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public void deleteFotografiaPendente ( final String codLectivo,
                                           final Long cdCandidato ) throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;
        // The photo row is keyed by individuo id, so the candidate's personal data is looked up
        // before the connection is opened.
        final CandidatoData candidato = CSSFactoryHome.getFactory().getDadosPessoaisCandidato (
                                                                                                codLectivo, cdCandidato);
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_DELETE_FOTOGRAFIA_PENDENTE);
            prepStat.setString(1, candidato.getIdIndividuo());
            prepStat.execute();
        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
    }

    /**
     * Samples up to four shortened addresses. Oracle applies rownum <= 500 before the ORDER BY, so
     * the random order shuffles the first 500 matching rows, not the whole table. Each address is
     * cut just after its third space. For example, "Rua das Flores 12" has its third space at
     * position 15, and substr(s,0,15) gives "Rua das Flores " because Oracle treats start 0 as 1.
     * An address with fewer than three spaces gets instr 0, so substr returns NULL and the outer
     * filter drops it.
     */
    @Override
    public ArrayList<String> findAllTruncatedMoradas () throws SQLException {

        final String Q_FIND_ALL_TRUNCATED_MORADAS = "SELECT DSMORA FROM "
                                                + "(SELECT IND.DS_MORADA, substr( IND.DS_MORADA, 0, instr(ds_morada,' ',1,3)) DSMORA "
                                                + "FROM siges.t_individuo ind, css.t_candidatos c "
                                                + "WHERE ind.id_individuo = c.id_individuo "
                                                + "and ind.ds_morada is not null "
                                                + "and ind.ds_morada not like ' ' "
                                                + "and rownum <= 500 "
                                                + "order by dbms_random.value) "
                                                + "WHERE dsmora is not null " + "and rownum <= 4";

        ArrayList<String> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_ALL_TRUNCATED_MORADAS);

            final ResultSet resSet = prepStat.executeQuery();
            // The first next() already moves onto row one, so the loop below reads the current row
            // before advancing and stops once isAfterLast is true.
            if ( !resSet.next() ) {
                return new ArrayList<String>();
            }

            res = new ArrayList<String>();

            while ( !resSet.isAfterLast() ) {

                res.add(resSet.getString(1));
                resSet.next();
            }

        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }

        return res;
    }

    /**
     * Find contactos.
     *
     * @param codLectivo the cod lectivo
     * @param codCandidato the codigo do candidato
     *
     * @return the candidato data
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public CandidatoData findContactos ( final String codLectivo, final Long codCandidato )
                                                                                           throws SQLException {
        // Q_FIND_CONTACTOS fills only address, postal and phone fields; the key fields of the
        // returned object are not selected.
        return (getCandidatoDataFromQuery(Q_FIND_CONTACTOS, codLectivo, codCandidato));
    }

    /**
     * Find dados pessoais.
     *
     * @param codLectivo the cod lectivo
     * @param codCandidato the codigo de candidato
     *
     * @return the candidato data
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public CandidatoData findDadosPessoais ( final String codLectivo, final Long codCandidato )
                                                                                                throws SQLException {
        return (getCandidatoDataFromQuery(Q_FIND_DADOS_PESSOAIS, codLectivo, codCandidato));
    }

    /**
     * Find dados pessoais.
     *
     * @param idIndividuo the id individuo
     *
     * @return the candidato data
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public CandidatoData findDadosPessoaisByIdIndividuo ( final Long idIndividuo )
                                                                                  throws SQLException {
        // The max() subquery returns the given id only if it belongs to some candidate; otherwise
        // it yields NULL and the outer query finds no rows. When the individuo has several
        // candidacies, only the first row read is mapped. The result is null when nothing matches.
        CandidatoData result = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_DADOS_BY_ID_INDIVIDUO);
            prepStat.setLong(1, idIndividuo);
            final ResultSet resSet = prepStat.executeQuery();

            if ( resSet.next() ) {
                result = (CandidatoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }

        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
        return result;
    }

    /**
     * Looks up by identification number through Q_FIND_DADOS_BY_NRBI and maps only the first row.
     * Returns null when no candidate has that number.
     */
    @Override
    public CandidatoData findDadosPessoaisByNrBI ( final String nrBI ) throws SQLException {
        CandidatoData result = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_DADOS_BY_NRBI);
            prepStat.setString(1, nrBI);
            final ResultSet resSet = prepStat.executeQuery();

            if ( resSet.next() ) {
                result = (CandidatoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }

        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
        return result;
    }

    /**
     * Find fotografia.
     *
     * @param codLectivo the cod lectivo
     * @param codCandidato the codigo candidato
     * @param pending the pending
     *
     * @return the input stream
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public InputStream findFotografia ( final String codLectivo,
                                        final Long codCandidato,
                                        final boolean pending ) throws SQLException {

        InputStream is = null;
        Connection conn = null;
        final CandidatoData candidato = CSSFactoryHome.getFactory().getDadosPessoaisCandidato (
                                                                                                codLectivo, codCandidato);
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Passing pending selects which BLOB column getBlobByID reads for the row whose ID
            // equals the individuo id.
            final byte[] foto = dbUtil.getBlobByID(conn,
                                                   TABLE_FOTOS,
                                                   ID_FOTOS_FIELD,
                                                   candidato.getIdIndividuo(),
                                                   pending
                                                                   ? FOTOGRAFIA_PENDENTE_FIELD
                                                                   : FOTOGRAFIA_FIELD);
            // A null or zero-length array leaves the stream null. An empty_blob() placeholder
            // written by Q_INSERT_FOTOGRAFIA therefore reads the same as no photo.
            if ( foto!=null && foto.length>0 ) {
                is = new ByteArrayInputStream(foto);
            }

        } finally {
            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }

        return is;
    }

    /**
     * Find situacao candidatura.
     *
     * @param codLectivo the cod lectivo
     * @param codCandidato the codigo do candidato
     *
     * @return the candidato data
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public CandidatoData findSituacaoCandidatura ( final String codLectivo,
                                                   final Long codCandidato ) throws SQLException {
        return (getCandidatoDataFromQuery(Q_FIND_SIT_CANDIDATURA, codLectivo, codCandidato));
    }

    /**
     * Returns the candidate's address cut after at most its third space. The space count is
     * length(ds_morada) minus the length of the trimmed text with all spaces removed, so leading
     * and trailing spaces count too. decode returns the whole address when it has no space. For
     * example, "Rua A 5" has 2 spaces, least(2,3) is 2, the second space is at position 6, and the
     * result is "Rua A ". Returns null when there is no match.
     */
    @Override
    public String findTruncatedMoradaByCandidato ( final Long cdCandidato, final String cdLectivo )
                                                                                                   throws SQLException {

        final String Q_FIND_TRUNCATED_MORADAS_BY_CANDIDATO = "select decode( instr(ind.ds_morada, ' '), 0, "
                                                             + "\tind.ds_morada, "
                                                             + "substr(ind.ds_morada,0, instr(ind.ds_morada, ' ',1, \tleast( length(ind.ds_morada) - length(replace(trim(ind.ds_morada),' ','')) ,3 )))) "
                                                             + "\tfrom siges.t_individuo ind, css.t_candidatos c "
                                                             + "where ind.id_individuo = c.id_individuo "
                                                             + "\tand c.cd_candidato = ?\t "
                                                             + "\tand c.cd_lectivo = ?\t";

        String res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_TRUNCATED_MORADAS_BY_CANDIDATO);
            // Placeholder order here is candidate then lectivo, the reverse of
            // getCandidatoDataFromQuery.
            int i = 1;
            prepStat.setLong(i++, cdCandidato);
            prepStat.setString(i++, cdLectivo);
            final ResultSet resSet = prepStat.executeQuery();

            if ( resSet.next() ) {
                res = resSet.getString(1);
            }

        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }

        return res;
    }

    /**
     * Gets the candidato data from query.
     *
     * @param queryString the query string
     * @param codLectivo the cod lectivo
     * @param codCandidato the codigo candidato
     *
     * @return the candidato data
     *
     * @throws SQLException the SQL exception
     */
    private CandidatoData getCandidatoDataFromQuery ( final String queryString,
                                                      final String codLectivo,
                                                      final Long codCandidato ) throws SQLException {
        // Shared by the lookups keyed on lectivo plus candidate number. Every query passed in must
        // have the lectivo as its first placeholder and the candidate number as its second. Only
        // the first row is mapped into DATA_OBJECT_CLASS through curRowData, and the result is
        // null when no row matches.
        CandidatoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(queryString);
            prepStat.setString(1, codLectivo);
            prepStat.setLong(2, codCandidato);

            final ResultSet resSet = prepStat.executeQuery();

            if ( resSet.next() ) {
                res = (CandidatoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }

        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }

        return res;
    }

    /**
     * Returns every candidacy linked to the e-mail, each holding only CdCandidato and CdLectivo.
     * The initial empty list is replaced by whatever curListRowsData builds from the rows.
     */
    @Override
    public ArrayList<CandidatoData> getCandidatosByMail ( final String dsMail )
                                                                               throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;
        ArrayList<CandidatoData> result = new ArrayList<CandidatoData>();

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_USERS_BY_MAIL);
            prepStat.setString(1, dsMail);
            final ResultSet rsSet = prepStat.executeQuery();
            result = curListRowsData(rsSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}
            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
        return result;
    }

    @Override
    public String hasPendingFotografia ( final String codLectivo, final Long cdCandidato )
                                                                                          throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;
        ResultSet resSet;
        final CandidatoData candidato = CSSFactoryHome.getFactory().getDadosPessoaisCandidato (
                                                                                                codLectivo, cdCandidato);
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_FOTOGRAFIA_PENDENTE);
            prepStat.setString(1, candidato.getIdIndividuo());
            resSet = prepStat.executeQuery();

            // Returns ESTADO only when the row exists and the pending column is not SQL NULL. An
            // empty_blob() is not NULL, so after deleteFotografiaPendente the result comes from
            // ESTADO, which that method set to NULL. Returns null when no photo row exists.
            if ( resSet.next() ) {
                final InputStream is = resSet.getBinaryStream(1);
                return (is!=null
                                ? resSet.getString(2)
                                : null);
            } else {
                return null;
            }
        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
    }

    /**
     * Process candidatos.
     *
     * @param cdLectivo codigo do lectivo
     * @param cdCandidato codigo do candidato
     * @param dynamicGroupSets the dynamic groups, consumed while building the query
     *
     * @return the candidatos matching the dynamic groups
     * @throws SQLException the SQL exception
     */
    @Override
    public ArrayList<CandidatoData> processCandidatos ( final String cdLectivo,
                                                        final Long cdCandidato,
                                                        final HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets )
                                                                                                                           throws SQLException {

        // Stays empty if an unsupported item id is met, because the method then returns before any
        // SQL runs.
        final ArrayList<CandidatoData> res = new ArrayList<CandidatoData>();
        Connection conn = null;
        PreparedStatement prepStat = null;

        String query = null;
        final ArrayList<Object> itemValues = new ArrayList<Object>();
        // Consumes the map: each group is removed as it is processed, so the caller's map is empty
        // afterwards, or partly emptied after an early return.
        while ( dynamicGroupSets.size()>0 ) {

            final HashSet<DynamicItemInfo> dynamicGroupSet = dynamicGroupSets.remove(dynamicGroupSets
                            .keySet().iterator().next());

            // Each group becomes one parenthesised block, and blocks are joined by UNION. A
            // candidate matches if it satisfies every item of at least one group.
            if ( query==null ) {
                query = " ( ";
            } else {
                query += " ) UNION ( ";
            }
            final Iterator<DynamicItemInfo> dynamicGroupIterator = dynamicGroupSet.iterator();
            // Items within a group are joined by INTERSECT. For example, groups {A: [19→v1]} and
            // {B: [20→v2, 19→v3]} give "( Q_ANO_LECTIVO ) UNION ( Q_SITUACAO INTERSECT
            // Q_ANO_LECTIVO )" with values [v1, v2, v3]. The HashSet order is unspecified, but
            // values are appended in the same order the SQL fragments are, so placeholders stay
            // aligned.
            for ( int i = 0; i<dynamicGroupSet.size(); i++ ) {
                final DynamicItemInfo dynamicItemInfo = dynamicGroupIterator.next();
                if ( i>0 ) {
                    query += " INTERSECT ";
                }
                // ano lectivo
                if ( dynamicItemInfo.getItemId().intValue()==19 ) {
                    query += Q_ANO_LECTIVO;
                    itemValues.add(String.valueOf(dynamicItemInfo.getValue()));
                } else
                    if ( dynamicItemInfo.getItemId().intValue()==20 ) { // situacao

                        query += Q_SITUACAO;
                        itemValues.add(dynamicItemInfo.getValue());
                    } else {
                        // Any item id other than 19 or 20 aborts the whole search with an empty
                        // result.
                        return res;
                    }
            }
        }
        // Closes the last group's parenthesis opened by " ( " or " ) UNION ( ".
        query += ")";
        // The single-candidate filter applies only when both keys are given; with one of them
        // null, every matching candidate is returned.
        if ( cdCandidato!=null && cdLectivo!=null ) {
            query = Q_FIND_CANDIDATO + query + Q_WHERE_CDCANDIDATO_AND_LECTIVO;
        }
        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);
            // Group values are bound first, in the same order as their fragments, and the
            // candidate keys follow in the order that Q_WHERE_CDCANDIDATO_AND_LECTIVO expects.
            for ( final Object itemValue : itemValues ) {
                prepStat.setObject(pos++, itemValue);
            }
            if ( cdCandidato!=null && cdLectivo!=null ) {
                prepStat.setLong(pos++, cdCandidato);
                prepStat.setString(pos++, cdLectivo);
            }

            final ResultSet resSet = prepStat.executeQuery();

            while ( resSet.next() ) {

                final CandidatoData candidato = new CandidatoData();
                // Both key columns come from NOT-shaped key fields of T_CANDIDATOS and are
                // converted with toString, so the numeric candidate code ends up as text in
                // CandidatoData.
                candidato.setCdCandidato(resSet.getObject("CdCandidato").toString());
                candidato.setCdLectivo(resSet.getObject("CdLectivo").toString());

                res.add(candidato);
            }

        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
        return res;
    }

    /**
     * Sets o valor no PreparedStatement.
     *
     * @param pos the pos
     * @param pStm the pstm
     * @param value the value
     * @param sqlType the sql type
     *
     * @throws SQLException the SQL exception
     */
    private void setStringToPstm ( final int pos,
                                   final PreparedStatement pStm,
                                   final String value,
                                   int sqlType ) throws SQLException {
        // Binds a numeric parameter from text. For INTEGER and BIGINT, a null or non-numeric
        // string throws NumberFormatException inside parseInt or parseLong, and the parameter is
        // bound as SQL NULL instead. A type not listed binds nothing; callers here pass only
        // INTEGER and BIGINT.
        try {
            switch ( sqlType ) {
                case Types.INTEGER:
                    pStm.setInt(pos, Integer.parseInt(value));
                    break;
                case Types.FLOAT:
                    pStm.setFloat(pos, Float.parseFloat(value));
                    break;
                case Types.BIGINT:
                    pStm.setLong(pos, Long.parseLong(value));
                    break;
                default:
                    break;
            }
        } catch (final NumberFormatException nfe) {
            pStm.setNull(pos, sqlType);
        }
    }

    /**
     * Update contactos.
     *
     * @param candBean the cand bean
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public void updateContactos ( final CandidatoData candBean ) throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // Parameters 1 to 6 are the new contact values; 7 and 8 pick the candidate through the
            // subquery in the WHERE clause.
            prepStat = conn.prepareStatement(Q_UPDATE_CONTACTOS);
            prepStat.setString(1, candBean.getDsMorada());
            prepStat.setString(2, candBean.getDsEmail());
            prepStat.setString(3, candBean.getNrTelefone());
            prepStat.setString(4, candBean.getNrTelemovel());
            // Postal code parts are stored as integers, so an empty or non-numeric value clears
            // the column to NULL instead of failing.
            setStringToPstm(5, prepStat, candBean.getCdPostal(), Types.INTEGER);
            setStringToPstm(6, prepStat, candBean.getCdSubPos(), Types.INTEGER);
            prepStat.setString(7, candBean.getCdLectivo());
            // A candidate number that does not parse binds NULL, the subquery then finds no
            // candidate, and the UPDATE changes no rows.
            setStringToPstm(8, prepStat, candBean.getCdCandidato(), Types.BIGINT);
            prepStat.execute();
        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
    }

    /**
     * Update fotografia.
     *
     * @param codLectivo the cod lectivo
     * @param cdCandidato the codigo de candidato
     * @param fotografia the fotografia
     * @param pending the pending
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public void updateFotografia ( final String codLectivo,
                                   final Long cdCandidato,
                                   final InputStream fotografia,
                                   final boolean pending ) throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;
        boolean auto = true;

        final CandidatoData candidato = CSSFactoryHome.getFactory().getDadosPessoaisCandidato (
                                                                                                codLectivo, cdCandidato);
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // The connection's auto-commit setting is saved so that the finally block can restore
            // it before the connection is closed.
            auto = conn.getAutoCommit();
            conn.setAutoCommit(false);
            prepStat = conn.prepareStatement(Q_FIND_FOTOGRAFIA_PENDENTE);
            prepStat.setString(1, candidato.getIdIndividuo());
            final ResultSet resSet = prepStat.executeQuery();

            // The first upload for this individuo creates the row. The SELECT's statement and
            // result set are closed before the INSERT reuses prepStat.
            if ( !resSet.next() ) {

                prepStat.close();
                resSet.close();

                prepStat = conn.prepareStatement(Q_INSERT_FOTOGRAFIA);
                prepStat.setString(1, candidato.getIdIndividuo());
                prepStat.executeUpdate();
            }

            // Only pending uploads refresh DATA. A direct write to the approved column keeps the
            // existing timestamp.
            if ( pending ) {

                prepStat.close();
                prepStat = conn.prepareStatement(Q_UPDATE_FOTOGRAFIA_DATA);
                prepStat.setString(1, candidato.getIdIndividuo());
                prepStat.executeUpdate();
            }

            // The column name is built from constants only; the photo bytes and the id are bound
            // as parameters. With a null stream no bytes are written, but a new row and the DATA
            // refresh are still committed.
            if ( fotografia!=null ) {
                prepStat.close();

                final String query = "UPDATE "
                                     + TABLE_FOTOS
                                     + " SET "
                                     + (pending
                                                     ? FOTOGRAFIA_PENDENTE_FIELD
                                                     : FOTOGRAFIA_FIELD) + " = ?" + " WHERE "
                                     + ID_FOTOS_FIELD + " = ?";

                prepStat = conn.prepareStatement(query);
                prepStat.setBytes(1, dbUtil.readAllBytes(fotografia));
                prepStat.setString(2, candidato.getIdIndividuo());
                prepStat.executeUpdate();
            }

            // Commits the INSERT and UPDATEs together. updateFotografiaState then opens its own
            // connection, so the state change runs outside this transaction and only after the
            // commit has succeeded.
            conn.commit();
            // marks the photo as pending approval
            updateFotografiaState(candidato.getIdIndividuo(), "P");

        } catch (final IOException e) {
            // A failure while reading the stream is rethrown as SQLException, and the finally
            // block rolls back any uncommitted row or timestamp change.
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        } finally {
            try {
                if ( conn!=null ) {
                    // After a successful commit nothing is pending, so the rollback undoes work
                    // only when an exception skipped the commit. Auto-commit is then restored to
                    // the saved value.
                    conn.rollback();
                    conn.setAutoCommit(auto);
                }

                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}

            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
    }

    /**
     * Update fotografia state.
     *
     * @param idIndividuo the id individuo
     * @param estado the estado
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public void updateFotografiaState ( final String idIndividuo, final String estado )
                                                                                       throws SQLException {

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_UPDATE_ESTADO_FOTOGRAFIA);
            // A null state binds SQL NULL, clearing ESTADO. If no row has this id, the UPDATE
            // changes nothing and no error is raised.
            if ( estado==null ) {
                prepStat.setNull(1, Types.VARCHAR);
            } else {
                prepStat.setString(1, estado);
            }
            prepStat.setString(2, idIndividuo);
            prepStat.executeUpdate();
        } finally {
            try {
                if ( prepStat!=null ) {
                    prepStat.close();
                }
            } catch (final Throwable e) {}
            try {
                if ( conn!=null ) {
                    conn.close();
                }
            } catch (final Throwable e) {}
        }
    }
}
